/*
 * Wraps the remote endpoints of MobileApiService in suspend functions that return a Resource
 * instead of throwing. Every suspend method follows the same path: it calls the service, compares
 * the body's status field with 200, and builds Resource.success from the body's data or
 * Resource.error from its devMessage. Any exception along the way becomes a Resource.error that
 * carries the exception. The class keeps no state beyond the injected service, so calls need no
 * particular order. Two methods read the device clock to fill request parameters, and one method
 * returns a raw Retrofit Call instead of a Resource.
 */
package com.lorlemex.norlavik.namazmodule.networkModule

import com.lorlemex.norlavik.namazmodule.model.BaseResponseModel
import com.lorlemex.norlavik.namazmodule.model.CalendarModel
import com.lorlemex.norlavik.namazmodule.model.HadisModel
import com.lorlemex.norlavik.namazmodule.model.HomeModel
import com.lorlemex.norlavik.namazmodule.model.JuzListModel
import com.lorlemex.norlavik.namazmodule.model.LocationModel
import com.lorlemex.norlavik.namazmodule.model.MapMosqueModel
import com.lorlemex.norlavik.namazmodule.model.MessageModel
import com.lorlemex.norlavik.namazmodule.model.NamesModel
import com.lorlemex.norlavik.namazmodule.model.PrayMainModel
import com.lorlemex.norlavik.namazmodule.model.PrayerModel
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel
import com.lorlemex.norlavik.namazmodule.model.SurahModel
import com.lorlemex.norlavik.namazmodule.model.VerseModel
import com.lorlemex.norlavik.namazmodule.model.ZikirMainModel
import java.time.LocalDate
import retrofit2.Call

/**
 * Implements ApiInterface by delegating each request to the injected service, so callers receive
 * failures as values and must inspect the Resource rather than catch exceptions.
 */
class ApiRepository constructor(private val mobileApiService: MobileApiService): ApiInterface {
    /**
     * Fetches the names list; every suspend method below repeats this exact flow. The return
     * statements inside the try blocks leave the function directly, so the outer try expression
     * never supplies the result on its own.
     */
    override suspend fun getNames(): Resource<List<NamesModel>> {
        return try {
            // If the service call fails, for example from a network, HTTP or body-parsing error,
            // the exception skips the inner block and is caught by the outer catch.
            val response = mobileApiService.getNamesOfAllah()
            // The inner try covers reading the response fields and building the Resource, so a
            // failure there is reported in the same shape as a failed call.
            try {
                // Success depends on the status field of the decoded body. For example, a body
                // with status 200 returns its data, while a body with status 404 returns an error
                // holding its devMessage.
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    // This branch passes only the server's devMessage and attaches no exception,
                    // unlike the two catch branches.
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            // The first two arguments are null and the caught exception goes third, so no server
            // message is available in this case.
            return Resource.error(null,null,e)
        }
    }

    /**
     * Follows the same request, status check and wrap flow as getNames, against the dhikr-types
     * endpoint.
     */
    override suspend fun getDhikrTypes(): Resource<List<ZikirMainModel>> {
        return try {
            val response = mobileApiService.getDhikrTypes()
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    /**
     * Same flow, reading the messages list from the Friday-message endpoint.
     */
    override suspend fun getMessages(): Resource<List<MessageModel>> {
        return try {
            val response = mobileApiService.getFridayMessage()
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    override suspend fun getHadis(): Resource<List<HadisModel>> {
        return try {
            val response = mobileApiService.getHadis()
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    /**
     * Same flow. The service decides which items come back, so repeated calls may return different
     * lists.
     */
    override suspend fun getDailyContentRandom(): Resource<List<PrayerModel>> {
        return try {
            val response = mobileApiService.getDailyContentRandom()
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    override suspend fun getPrayList(): Resource<List<PrayMainModel>> {
        return try {
            val response = mobileApiService.getPrayList()
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    /**
     * juzNumber is forwarded unchanged with no range check here, so a bad value surfaces only as a
     * non-200 status or as an exception from the call.
     */
    override suspend fun getJuz(juzNumber: Int): Resource<JuzListModel> {
        return try {
            val response = mobileApiService.getJuz(juzNumber)
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    /**
     * surahNumber is passed through unchecked, like juzNumber in getJuz, and the single surah in
     * the body's data becomes the success value.
     */
    override suspend fun getSurah(surahNumber: Int): Resource<SurahModel> {
        return try {
            val response = mobileApiService.getSurah(surahNumber)
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    override suspend fun getSurahList(): Resource<List<SurahModel>> {
        return try {
            val response = mobileApiService.getSurahList()
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    override suspend fun getJuzList(): Resource<List<JuzListModel>> {
        return try {
            val response = mobileApiService.getJuzList()
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    /**
     * Takes no arguments; the only request parameter is derived locally below.
     */
    override suspend fun getCalendar(): Resource<List<CalendarModel>> {
        return try {
            // LocalDate.now() uses the system default clock and time zone, so the requested year
            // changes at local midnight on January 1 and follows any change to the device clock.
            val response = mobileApiService.getCalendar(LocalDate.now().year)
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    override suspend fun getDailyContentVerse(): Resource<List<VerseModel>> {
        return try {
            val response = mobileApiService.getDailyContentVerse()
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    /**
     * countryCode is sent as given; this code does no case normalisation or validation.
     */
    override suspend fun getCities(countryCode: String): Resource<List<LocationModel>> {
        return try {
            val response = mobileApiService.getCities(countryCode)
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    /**
     * The date string is forwarded without parsing or formatting, so the caller must supply it in
     * the form the service accepts.
     */
    override suspend fun getPrayerTimesDaily(cityId: Int, date: String): Resource<List<PrayerTimeModel>> {
        return try {
            val response = mobileApiService.getPrayerTimesDaily(cityId, date)
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    /**
     * This method is not part of ApiInterface and does no wrapping: it returns the Retrofit Call
     * without running it. The caller chooses execute() or enqueue() and must check the body's
     * status field and handle failures itself. A Retrofit Call can run only once, so it must be
     * cloned to retry.
     */
    fun getPrayerTimesDailyCall(cityId: Int, date: String): Call<BaseResponseModel<List<PrayerTimeModel>>> {
        return mobileApiService.getPrayerTimesDailyCall(cityId, date)
    }

    /**
     * Uses the same cityId and date handling as getPrayerTimesDaily, against the monthly endpoint,
     * and wraps the result the same way.
     */
    override suspend fun getPrayerTimesMonthly(cityId: Int, date: String): Resource<List<PrayerTimeModel>> {
        return try {
            val response = mobileApiService.getPrayerTimesMonthly(cityId, date)
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    /**
     * Coordinates are passed through as doubles with no rounding or range check, in latitude,
     * longitude order.
     */
    override suspend fun getMosqueList(latitude: Double, longitude: Double): Resource<List<MapMosqueModel>> {
        return try {
            val response = mobileApiService.getMosqueList(latitude, longitude)
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    /**
     * Returns a single HomeModel rather than a list, built from the caller's position and city
     * name plus today's date.
     */
    override suspend fun getHomeData(latitude: Double, longitude: Double, city: String): Resource<HomeModel> {
        return try {
            // LocalDate.now().toString() yields the ISO year-month-day form with zero-padded month
            // and day, taken in the device's default zone. It is sent first, followed by latitude,
            // longitude and city.
            val response = mobileApiService.getHomeModel(LocalDate.now().toString(), latitude, longitude, city)
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }

    /**
     * Resolves a coordinate pair to a single LocationModel, the same type that getCities returns
     * in a list, using the same status check and error wrapping.
     */
    override suspend fun getLocationLatLng(latitude: Double, longitude: Double): Resource<LocationModel> {
        return try {
            val response = mobileApiService.getLocationLatLng(latitude, longitude)
            try {
                if (response.status == 200) {
                    return Resource.success(response.data)
                }else{
                    return Resource.error(response.devMessage)
                }
            }catch (e: Exception){
                return Resource.error(null,null,e)
            }
        }catch (e: Exception){
            return Resource.error(null,null,e)
        }
    }
}
