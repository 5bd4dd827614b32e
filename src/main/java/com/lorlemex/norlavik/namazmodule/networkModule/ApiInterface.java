package com.lorlemex.norlavik.namazmodule.networkModule;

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
/**
 * Repository-side API. Each result arrives as a Resource rather than the BaseResponseModel
 * returned by MobileApiService. The final continuation argument receives it.
 */
public interface ApiInterface {
    /**
     * Takes no year, although the service endpoint requires one.
     */
    Object getCalendar(Continuation<? super Resource<? extends List<CalendarModel>>> continuation);

    Object getCities(String query, Continuation<? super Resource<? extends List<LocationModel>>> continuation);

    Object getDailyContentRandom(Continuation<? super Resource<? extends List<PrayerModel>>> continuation);

    Object getDailyContentVerse(Continuation<? super Resource<? extends List<VerseModel>>> continuation);

    Object getDhikrTypes(Continuation<? super Resource<? extends List<ZikirMainModel>>> continuation);

    Object getHadis(Continuation<? super Resource<? extends List<HadisModel>>> continuation);

    /**
     * Takes lat, lng and apiKey but no date, although the service endpoint also requires a date.
     */
    Object getHomeData(double lat, double lng, String apiKey, Continuation<? super Resource<HomeModel>> continuation);

    Object getJuz(int id, Continuation<? super Resource<JuzListModel>> continuation);

    Object getJuzList(Continuation<? super Resource<? extends List<JuzListModel>>> continuation);

    Object getLocationLatLng(double lat, double lng, Continuation<? super Resource<LocationModel>> continuation);

    /**
     * Corresponds to getFridayMessage on the service.
     */
    Object getMessages(Continuation<? super Resource<? extends List<MessageModel>>> continuation);

    Object getMosqueList(double latitude, double longitude, Continuation<? super Resource<? extends List<MapMosqueModel>>> continuation);

    /**
     * Corresponds to getNamesOfAllah on the service.
     */
    Object getNames(Continuation<? super Resource<? extends List<NamesModel>>> continuation);

    Object getPrayList(Continuation<? super Resource<? extends List<PrayMainModel>>> continuation);

    /**
     * districtId selects the location. The daily and monthly calls take the same arguments and
     * return the same element type.
     */
    Object getPrayerTimesDaily(int districtId, String date, Continuation<? super Resource<? extends List<PrayerTimeModel>>> continuation);

    Object getPrayerTimesMonthly(int districtId, String date, Continuation<? super Resource<? extends List<PrayerTimeModel>>> continuation);

    Object getSurah(int id, Continuation<? super Resource<SurahModel>> continuation);

    Object getSurahList(Continuation<? super Resource<? extends List<SurahModel>>> continuation);
}
