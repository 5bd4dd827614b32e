package com.lorlemex.norlavik.namazmodule.networkModule;

import com.lorlemex.norlavik.namazmodule.model.BaseResponseModel;
import com.lorlemex.norlavik.namazmodule.model.CalendarModel;
import com.lorlemex.norlavik.namazmodule.model.HadisModel;
import com.lorlemex.norlavik.namazmodule.model.HomeModel;
import com.lorlemex.norlavik.namazmodule.model.JuzListModel;
import com.lorlemex.norlavik.namazmodule.model.LocationModel;
import com.lorlemex.norlavik.namazmodule.model.MapMosqueModel;
import com.lorlemex.norlavik.namazmodule.model.MessageModel;
import com.lorlemex.norlavik.namazmodule.model.NamesModel;
import com.lorlemex.norlavik.namazmodule.model.PrayMainModel;
import com.lorlemex.norlavik.namazmodule.model.PrayerModel;
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel;
import com.lorlemex.norlavik.namazmodule.model.SurahModel;
import com.lorlemex.norlavik.namazmodule.model.VerseModel;
import com.lorlemex.norlavik.namazmodule.model.ZikirMainModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.http.GET;
import um.s_2;
import retrofit2.http.Query;
/**
 * Raw endpoints. Every response is wrapped in BaseResponseModel, and callers of ApiInterface see
 * Resource instead.
 */
public interface MobileApiService {
    /**
     * year is a required argument here, but ApiInterface.getCalendar takes none.
     */
    @GET("/api/religiousday")
    Object getCalendar(@Query("year") int year, Continuation<? super BaseResponseModel<List<CalendarModel>>> continuation);

    @GET("/api/location/cities")
    Object getCities(@Query("query") String query, Continuation<? super BaseResponseModel<List<LocationModel>>> continuation);

    @GET("/api/DailyContent/Random")
    Object getDailyContentRandom(Continuation<? super BaseResponseModel<List<PrayerModel>>> continuation);

    @GET("/api/dailycontent/randomverse")
    Object getDailyContentVerse(Continuation<? super BaseResponseModel<List<VerseModel>>> continuation);

    @GET("/api/dhikr/types")
    Object getDhikrTypes(Continuation<? super BaseResponseModel<List<ZikirMainModel>>> continuation);

    @GET("/api/fridaymessages")
    Object getFridayMessage(Continuation<? super BaseResponseModel<List<MessageModel>>> continuation);

    @GET("/api/hadith")
    Object getHadis(Continuation<? super BaseResponseModel<List<HadisModel>>> continuation);

    /**
     * All four values are required. The names used are date, lat, lon and appkey, so lon here
     * corresponds to lng in ApiInterface.
     */
    @GET("/api/main")
    Object getHomeModel(@Query("date") String date, @Query("lat") double lat, @Query("lon") double lon, @Query("appkey") String appKey, Continuation<? super BaseResponseModel<HomeModel>> continuation);

    @GET("/api/quran/juz/{id}")
    Object getJuz(@s_2("id") int id, Continuation<? super BaseResponseModel<JuzListModel>> continuation);

    @GET("/api/quran/juz")
    Object getJuzList(Continuation<? super BaseResponseModel<List<JuzListModel>>> continuation);

    /**
     * The coordinates are named lat and lon, which match placeholders in the path.
     */
    @GET("/api/location/cities/{lat}/{lon}")
    Object getLocationLatLng(@s_2("lat") double lat, @s_2("lon") double lon, Continuation<? super BaseResponseModel<LocationModel>> continuation);

    /**
     * Uses the full names latitude and longitude, unlike the lat/lon pairs elsewhere.
     */
    @GET("/api/mosques")
    Object getMosqueList(@Query("latitude") double latitude, @Query("longitude") double longitude, Continuation<? super BaseResponseModel<List<MapMosqueModel>>> continuation);

    @GET("/api/namesofallah")
    Object getNamesOfAllah(Continuation<? super BaseResponseModel<List<NamesModel>>> continuation);

    @GET("/api/pray/types")
    Object getPrayList(Continuation<? super BaseResponseModel<List<PrayMainModel>>> continuation);

    /**
     * districtId fills the DistrictId placeholder; the date is sent under the name date.
     */
    @GET("/api/prayertimes/daily/{DistrictId}")
    Object getPrayerTimesDaily(@s_2("DistrictId") int districtId, @Query("date") String date, Continuation<? super BaseResponseModel<List<PrayerTimeModel>>> continuation);

    /**
     * Same path and arguments as getPrayerTimesDaily, but it returns Call instead of taking a
     * continuation.
     */
    @GET("/api/prayertimes/daily/{DistrictId}")
    Call<BaseResponseModel<List<PrayerTimeModel>>> getPrayerTimesDailyCall(@s_2("DistrictId") int districtId, @Query("date") String date);

    @GET("/api/prayertimes/monthly/{DistrictId}")
    Object getPrayerTimesMonthly(@s_2("DistrictId") int districtId, @Query("date") String date, Continuation<? super BaseResponseModel<List<PrayerTimeModel>>> continuation);

    /**
     * This path and the one below have no leading slash, unlike the other endpoints.
     */
    @GET("api/quran/surah/{id}")
    Object getSurah(@s_2("id") int id, Continuation<? super BaseResponseModel<SurahModel>> continuation);

    @GET("api/quran/surah")
    Object getSurahList(Continuation<? super BaseResponseModel<List<SurahModel>>> continuation);
}
