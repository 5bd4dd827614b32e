/*
 * Declares the coroutine data calls of the namaz module; each call suspends and returns its model
 * wrapped in Resource rather than in the server's BaseResponseModel envelope.
 */
package com.lorlemex.norlavik.namazmodule.networkModule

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



/**
 * Parameters do not match MobileApiService one to one: getCalendar takes no year, and getHomeData
 * takes a deepLinkBase where the endpoint takes date and appkey.
 */
interface ApiInterface {
    suspend fun getCalendar(): Resource<List<CalendarModel>>

    suspend fun getCities(query: String): Resource<List<LocationModel>>

    suspend fun getDailyContentRandom(): Resource<List<PrayerModel>>

    suspend fun getDailyContentVerse(): Resource<List<VerseModel>>

    suspend fun getDhikrTypes(): Resource<List<ZikirMainModel>>

    suspend fun getHadis(): Resource<List<HadisModel>>

    /**
     * Latitude comes before longitude here, the same order getMosqueList uses.
     */
    suspend fun getHomeData(latitude: Double, longitude: Double, deepLinkBase: String): Resource<HomeModel>

    suspend fun getJuz(id: Int): Resource<JuzListModel>

    suspend fun getJuzList(): Resource<List<JuzListModel>>

    /**
     * Returns one LocationModel for a coordinate, not a list as getCities does.
     */
    suspend fun getLocationLatLng(lat: Double, lng: Double): Resource<LocationModel>

    suspend fun getMessages(): Resource<List<MessageModel>>

    suspend fun getMosqueList(latitude: Double, longitude: Double): Resource<List<MapMosqueModel>>

    suspend fun getNames(): Resource<List<NamesModel>>

    suspend fun getPrayList(): Resource<List<PrayMainModel>>

    /**
     * The daily and monthly calls take the same arguments, districtId and a date string, and both
     * return a list of PrayerTimeModel.
     */
    suspend fun getPrayerTimesDaily(districtId: Int, date: String): Resource<List<PrayerTimeModel>>

    suspend fun getPrayerTimesMonthly(districtId: Int, date: String): Resource<List<PrayerTimeModel>>

    suspend fun getSurah(id: Int): Resource<SurahModel>

    suspend fun getSurahList(): Resource<List<SurahModel>>
}
