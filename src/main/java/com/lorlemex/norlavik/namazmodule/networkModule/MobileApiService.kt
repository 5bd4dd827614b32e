/*
 * Declares the Retrofit endpoints of the namaz backend. Each call is an HTTP GET whose path and
 * @Path or @Query parameters build the request. Every suspend call returns the server's
 * BaseResponseModel envelope around its model. One method returns a Retrofit Call instead, for
 * callers that run outside coroutines.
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



import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query


interface MobileApiService {
    @GET("/api/religiousday")
    suspend fun getCalendar(@Query("year") year: Int): BaseResponseModel<List<CalendarModel>>

    @GET("/api/location/cities")
    suspend fun getCities(@Query("query") query: String): BaseResponseModel<List<LocationModel>>

    @GET("/api/DailyContent/Random")
    suspend fun getDailyContentRandom(): BaseResponseModel<List<PrayerModel>>

    @GET("/api/dailycontent/randomverse")
    suspend fun getDailyContentVerse(): BaseResponseModel<List<VerseModel>>

    @GET("/api/dhikr/types")
    suspend fun getDhikrTypes(): BaseResponseModel<List<ZikirMainModel>>

    @GET("/api/fridaymessages")
    suspend fun getFridayMessage(): BaseResponseModel<List<MessageModel>>

    @GET("/api/hadith")
    suspend fun getHadis(): BaseResponseModel<List<HadisModel>>

    /**
     * Sends four query parameters: date, lat, lon and appkey. Retrofit writes each Double in its
     * toString form, so 41.0 goes out as lat=41.0.
     */
    @GET("/api/main")
    suspend fun getHomeModel(@Query("date") date: String, @Query("lat") lat: Double, @Query("lon") lon: Double, @Query("appkey") appKey: String): BaseResponseModel<HomeModel>

    @GET("/api/quran/juz/{id}")
    suspend fun getJuz(@Path("id") id: Int): BaseResponseModel<JuzListModel>

    @GET("/api/quran/juz")
    suspend fun getJuzList(): BaseResponseModel<List<JuzListModel>>

    /**
     * Latitude and longitude are path segments here rather than queries, so 41.0 and 29.0 give
     * /api/location/cities/41.0/29.0.
     */
    @GET("/api/location/cities/{lat}/{lon}")
    suspend fun getLocationLatLng(@Path("lat") lat: Double, @Path("lon") lon: Double): BaseResponseModel<LocationModel>

    @GET("/api/mosques")
    suspend fun getMosqueList(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): BaseResponseModel<List<MapMosqueModel>>

    @GET("/api/namesofallah")
    suspend fun getNamesOfAllah(): BaseResponseModel<List<NamesModel>>

    @GET("/api/pray/types")
    suspend fun getPrayList(): BaseResponseModel<List<PrayMainModel>>

    @GET("/api/prayertimes/daily/{DistrictId}")
    suspend fun getPrayerTimesDaily(@Path("DistrictId") districtId: Int, @Query("date") date: String): BaseResponseModel<List<PrayerTimeModel>>

    /**
     * Uses the same endpoint as getPrayerTimesDaily but does not suspend: the returned Call sends
     * nothing until execute or enqueue is called on it.
     */
    @GET("/api/prayertimes/daily/{DistrictId}")
    fun getPrayerTimesDailyCall(@Path("DistrictId") districtId: Int, @Query("date") date: String): Call<BaseResponseModel<List<PrayerTimeModel>>>

    @GET("/api/prayertimes/monthly/{DistrictId}")
    suspend fun getPrayerTimesMonthly(@Path("DistrictId") districtId: Int, @Query("date") date: String): BaseResponseModel<List<PrayerTimeModel>>

    /**
     * This path has no leading slash, so it resolves against the base URL's path, while the /api
     * paths replace that path. With a base path of /v1/, this call gives /v1/api/quran/surah/5,
     * but /api/hadith stays /api/hadith.
     */
    @GET("api/quran/surah/{id}")
    suspend fun getSurah(@Path("id") id: Int): BaseResponseModel<SurahModel>

    @GET("api/quran/surah")
    suspend fun getSurahList(): BaseResponseModel<List<SurahModel>>
}
