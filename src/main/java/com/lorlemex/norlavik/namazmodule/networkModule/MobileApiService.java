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
import sm.e_2;

import um.f_2;
import um.s_2;
import um.t_2;

/**
 * Raw endpoints. Every response is wrapped in BaseResponseModel, and callers of ApiInterface see
 * Resource instead.
 */
public interface MobileApiService {
    /**
     * year is a required argument here, but ApiInterface.getCalendar takes none.
     */
    @f_2("/api/religiousday")
    Object getCalendar(@t_2("year") int year, Continuation<? super BaseResponseModel<List<CalendarModel>>> continuation);

    @f_2("/api/location/cities")
    Object getCities(@t_2("query") String query, Continuation<? super BaseResponseModel<List<LocationModel>>> continuation);

    @f_2("/api/DailyContent/Random")
    Object getDailyContentRandom(Continuation<? super BaseResponseModel<List<PrayerModel>>> continuation);

    @f_2("/api/dailycontent/randomverse")
    Object getDailyContentVerse(Continuation<? super BaseResponseModel<List<VerseModel>>> continuation);

    @f_2("/api/dhikr/types")
    Object getDhikrTypes(Continuation<? super BaseResponseModel<List<ZikirMainModel>>> continuation);

    @f_2("/api/fridaymessages")
    Object getFridayMessage(Continuation<? super BaseResponseModel<List<MessageModel>>> continuation);

    @f_2("/api/hadith")
    Object getHadis(Continuation<? super BaseResponseModel<List<HadisModel>>> continuation);

    /**
     * All four values are required. The names used are date, lat, lon and appkey, so lon here
     * corresponds to lng in ApiInterface.
     */
    @f_2("/api/main")
    Object getHomeModel(@t_2("date") String date, @t_2("lat") double lat, @t_2("lon") double lon, @t_2("appkey") String appKey, Continuation<? super BaseResponseModel<HomeModel>> continuation);

    @f_2("/api/quran/juz/{id}")
    Object getJuz(@s_2("id") int id, Continuation<? super BaseResponseModel<JuzListModel>> continuation);

    @f_2("/api/quran/juz")
    Object getJuzList(Continuation<? super BaseResponseModel<List<JuzListModel>>> continuation);

    /**
     * The coordinates are named lat and lon, which match placeholders in the path.
     */
    @f_2("/api/location/cities/{lat}/{lon}")
    Object getLocationLatLng(@s_2("lat") double lat, @s_2("lon") double lon, Continuation<? super BaseResponseModel<LocationModel>> continuation);

    /**
     * Uses the full names latitude and longitude, unlike the lat/lon pairs elsewhere.
     */
    @f_2("/api/mosques")
    Object getMosqueList(@t_2("latitude") double latitude, @t_2("longitude") double longitude, Continuation<? super BaseResponseModel<List<MapMosqueModel>>> continuation);

    @f_2("/api/namesofallah")
    Object getNamesOfAllah(Continuation<? super BaseResponseModel<List<NamesModel>>> continuation);

    @f_2("/api/pray/types")
    Object getPrayList(Continuation<? super BaseResponseModel<List<PrayMainModel>>> continuation);

    /**
     * districtId fills the DistrictId placeholder; the date is sent under the name date.
     */
    @f_2("/api/prayertimes/daily/{DistrictId}")
    Object getPrayerTimesDaily(@s_2("DistrictId") int districtId, @t_2("date") String date, Continuation<? super BaseResponseModel<List<PrayerTimeModel>>> continuation);

    /**
     * Same path and arguments as getPrayerTimesDaily, but it returns e_2 instead of taking a
     * continuation.
     */
    @f_2("/api/prayertimes/daily/{DistrictId}")
    e_2<BaseResponseModel<List<PrayerTimeModel>>> getPrayerTimesDailyCall(@s_2("DistrictId") int districtId, @t_2("date") String date);

    @f_2("/api/prayertimes/monthly/{DistrictId}")
    Object getPrayerTimesMonthly(@s_2("DistrictId") int districtId, @t_2("date") String date, Continuation<? super BaseResponseModel<List<PrayerTimeModel>>> continuation);

    /**
     * This path and the one below have no leading slash, unlike the other endpoints.
     */
    @f_2("api/quran/surah/{id}")
    Object getSurah(@s_2("id") int id, Continuation<? super BaseResponseModel<SurahModel>> continuation);

    @f_2("api/quran/surah")
    Object getSurahList(Continuation<? super BaseResponseModel<List<SurahModel>>> continuation);
}
