/*
 * Repository that fetches pharmacy, hospital, holiday, city and sponsor data from a remote API and
 * keeps district rows in a local DAO. Each network method switches to the IO dispatcher, calls one
 * endpoint and folds the outcome into a Resource: Success with the response body, or Error for a
 * non-success status or any thrown exception, which is also logged. The district methods pass
 * straight through to the DAO, with saveDistricts flattening a city response into rows and
 * searchDistrict normalizing the query first.
 */
package com.melvatec.pharmacysubapp.data.remote.repository

import android.util.Log
import com.melvatec.pharmacysubapp.data.local.DistrictDao
import com.melvatec.pharmacysubapp.data.local.DistrictEntity
import com.melvatec.pharmacysubapp.data.model.GetCitiesResponse
import com.melvatec.pharmacysubapp.data.model.GetHolidayResponse
import com.melvatec.pharmacysubapp.data.model.GetHospitalByDistrictResponseModel
import com.melvatec.pharmacysubapp.data.model.GetHospitalsByLocationResponseModel
import com.melvatec.pharmacysubapp.data.model.GetPharmaciesResponseModel
import com.melvatec.pharmacysubapp.data.model.GetSponsorAdvertisementResponseModel
import com.melvatec.pharmacysubapp.utils.constants.Resource
import com.melvatec.pharmacysubapp.utils.extentions.turkishCharFix
import com.melvatec.pharmacysubapp.utils.network.DutyPharmacyApi
import com.melvatec.pharmacysubapp.utils.network.DutyPharmacyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DutyPharmacyRepository(private val districtDao: DistrictDao) {
    /**
     * Built once per repository instance at construction and shared by every network method.
     */
    private val api: DutyPharmacyApi = DutyPharmacyService.INSTANCE.build()

    suspend fun getCityList(): Resource<GetCitiesResponse> {
        // The try/catch is an expression, so whichever Resource it yields becomes the return value
        // of withContext and of the method.
        return withContext(Dispatchers.IO) {
            try {
                val response = api.getCityList()
                if (response.isSuccessful) {
                    // A successful response can still have a null body(), so Success may carry
                    // null and callers must check its data.
                    Resource.Success(response.body())
                } else {
                    // Any non-success status, such as 404 or 500, becomes the same generic Error,
                    // dropping the status code and error body.
                    Resource.Error(Exception("Error fetching data"))
                }
            } catch (e: Exception) {
                // When the exception has no message, toString() on the null message logs the text
                // "null".
                Log.d("Exception", e.message.toString())
                Resource.Error(e)
            }
        }
    }

    /**
     * Coordinates and radius are forwarded unchanged; the method follows the same Success/Error
     * folding as getCityList.
     */
    suspend fun getDutyPharmaciesWithLatLon(
        lat: Double,
        lon: Double,
        radius: Int
    ): Resource<GetPharmaciesResponseModel> {
        return withContext(Dispatchers.IO) {
            try {
                val response = api.getDutyPharmaciesWithLatLon(lat, lon, radius)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    Resource.Error(Exception("Error fetching data"))
                }
            } catch (e: Exception) {
                Log.d("Exception", e.message.toString())
                Resource.Error(e)
            }
        }
    }

    /**
     * The date string is passed through as-is, so its format must match what the endpoint expects.
     */
    suspend fun getHolidays(date: String): Resource<GetHolidayResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = api.getHolidays(date)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    Resource.Error(Exception("Error fetching data"))
                }
            } catch (e: Exception) {
                Log.d("Exception", e.message.toString())
                Resource.Error(e)
            }
        }
    }

    suspend fun getHospitalsByDistrict(districtId: Int): Resource<GetHospitalByDistrictResponseModel> {
        return withContext(Dispatchers.IO) {
            try {
                val response = api.getHospitalsByDistrict(districtId)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    Resource.Error(Exception("Error fetching data"))
                }
            } catch (e: Exception) {
                Log.d("Exception", e.message.toString())
                Resource.Error(e)
            }
        }
    }

    /**
     * Same flow as getDutyPharmaciesWithLatLon, but against the hospitals endpoint and with a
     * hospitals response model.
     */
    suspend fun getHospitalsByLocation(lat: Double, lon: Double, radius: Int): Resource<GetHospitalsByLocationResponseModel> {
        return withContext(Dispatchers.IO) {
            try {
                val response = api.getHospitalsByLocation(lat, lon, radius)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    Resource.Error(Exception("Error fetching data"))
                }
            } catch (e: Exception) {
                Log.d("Exception", e.message.toString())
                Resource.Error(e)
            }
        }
    }

    suspend fun getPharmaciesWithDistrictId(districtId: Int): Resource<GetPharmaciesResponseModel> {
        return withContext(Dispatchers.IO) {
            try {
                // Only the district id is sent; no city value is passed to this endpoint.
                val response = api.getDutyPharmaciesWithCityAndDistrict(districtId)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    Resource.Error(Exception("Error fetching data"))
                }
            } catch (e: Exception) {
                Log.d("Exception", e.message.toString())
                Resource.Error(e)
            }

        }
    }

    /**
     * No dispatcher switch here; this relies on the DAO's own suspend function for threading.
     */
    suspend fun getSavedDistricts(): List<DistrictEntity> = districtDao.getSavedDistricts()

    suspend fun getSponsorAdvertisement(appName: String): Resource<GetSponsorAdvertisementResponseModel> {
        return withContext(Dispatchers.IO) {
            try {
                val response = api.getSponsorAdvertisement(appName = appName)
                if (response.isSuccessful) {
                    Resource.Success(response.body())
                } else {
                    Resource.Error(Exception("Error fetching data"))
                }
            } catch (e: Exception) {
                Log.d("Exception", e.message.toString())
                Resource.Error(e)
            }
        }
    }

    suspend fun saveDistricts(response: GetCitiesResponse?) {
        // Each city's districts become rows that also carry the parent city's name; for example,
        // two cities with 3 and 4 districts produce 7 rows.
        val districts = response?.data?.flatMap { cityData ->
            cityData.districts.map { district ->
                DistrictEntity(
                    id = district.id,
                    cityId = district.cityId,
                    districtName = district.name,
                    cityName = cityData.name,
                    latitude = district.latitude,
                    longitude = district.longitude
                )
            }
        }
        // A null response or null data collapses to an empty list, so the DAO insert is still
        // called, with nothing to write.
        districtDao.insertDistrict(districts ?: emptyList())
    }

    suspend fun searchDistrict(query: String): List<DistrictEntity> {
        // The query is normalized with turkishCharFix before the DAO search.
        return districtDao.searchDistricts(query.turkishCharFix())
    }

    suspend fun updateIsSaved(id: Int, isSaved: Boolean) {
        // The write happens first; the id is logged only if the update does not throw.
        districtDao.updateIsSaved(id, isSaved)
        Log.d("___", "updateIsSaved: $id")
    }
}
