/*
 * Retrofit endpoints for the duty pharmacy service, written as suspend functions that return
 * Response, so callers check the HTTP status and body themselves. Pharmacies and hospitals are
 * each fetched either by coordinates with a radius or by district id. The other calls fetch
 * sponsor adverts for an app name, the city list, and holidays for a date string.
 */
package com.melvatec.pharmacysubapp.utils.network

import com.melvatec.pharmacysubapp.data.model.GetCitiesResponse
import com.melvatec.pharmacysubapp.data.model.GetHolidayResponse
import com.melvatec.pharmacysubapp.data.model.GetHospitalByDistrictResponseModel
import com.melvatec.pharmacysubapp.data.model.GetHospitalsByLocationResponseModel
import com.melvatec.pharmacysubapp.data.model.GetPharmaciesResponseModel
import com.melvatec.pharmacysubapp.data.model.GetSponsorAdvertisementResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DutyPharmacyApi {
    @GET("api/sponsoradvertisement/{appName}")
    suspend fun getSponsorAdvertisement(@Path("appName") appName: String): Response<GetSponsorAdvertisementResponseModel>

    @GET("api/cities")
    suspend fun getCityList(): Response<GetCitiesResponse>

    @GET("api/settings/holiday")
    suspend fun getHolidays(@Query("date") datetimeString: String): Response<GetHolidayResponse>

    /**
     * Sent as api/poi/geo?lat=…&lon=…&radius=…; the hospital call below uses the same three
     * parameters.
     */
    @GET("api/poi/geo")
    suspend fun getDutyPharmaciesWithLatLon(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("radius") radius: Int
    ): Response<GetPharmaciesResponseModel>

    @GET("api/poi/district/{districtId}")
    suspend fun getDutyPharmaciesWithCityAndDistrict(@Path("districtId") districtId: Int): Response<GetPharmaciesResponseModel>

    @GET("api/hospital/by-location")
    suspend fun getHospitalsByLocation(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("radius") radius: Int
    ): Response<GetHospitalsByLocationResponseModel>

    /**
     * Unlike the pharmacy district call, this one puts the id in the query string, not the path.
     */
    @GET("api/hospital/by-district")
    suspend fun getHospitalsByDistrict(@Query("districtId") districtId: Int): Response<GetHospitalByDistrictResponseModel>
}
