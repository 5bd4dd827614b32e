/*
 * Declares suspend lookups, a bulk insert, a text search and a saved-flag update for
 * DistrictEntity rows, so callers need a coroutine.
 */
package com.melvatec.pharmacysubapp.data.local

/**
 * Suspending queries on the districts table; DistrictDao_Impl holds the SQL.
 */
interface DistrictDao {
    /**
     * The result is nullable; when no row matches, the call returns null.
     */
    suspend fun getCityById(cityId: Int): DistrictEntity?

    suspend fun getAllCities(): List<DistrictEntity>

    suspend fun getCitiesByCityId(cityId: Int): List<DistrictEntity>

    suspend fun insertDistrict(list: List<DistrictEntity>)

    suspend fun getSavedDistricts(): List<DistrictEntity>

    suspend fun searchDistricts(str: String): List<DistrictEntity>

    suspend fun updateIsSaved(id: Int, isSaved: Boolean)
}
