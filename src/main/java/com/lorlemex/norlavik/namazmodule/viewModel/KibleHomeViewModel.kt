/*
 * Holds the home screen's state as LiveData. It carries network results for home data, mosques and
 * daily or monthly prayer times, and a countdown that runs once a second over a list of six prayer
 * times. Each fetch runs in viewModelScope, posts a loading Resource first and then whatever the
 * repository returns. The countdown needs setPrayerTimes to have supplied the list; until then
 * each tick only reschedules itself. On every tick the current time is checked against the list to
 * work out the next prayer, the kerahat text, the Ramadan target and the selected entry, and each
 * result is posted to observers. The list is read by index, with entries 0 to 5 taken as imsak,
 * güneş, öğle, ikindi, akşam and yatsı in that order.
 */
package com.lorlemex.norlavik.namazmodule.viewModel

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.model.HomeModel
import com.lorlemex.norlavik.namazmodule.model.MapMosqueModel
import com.lorlemex.norlavik.namazmodule.model.PrayerTime
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel
import com.lorlemex.norlavik.namazmodule.networkModule.ApiInterface
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.view.base.getSelectedCity
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdvertisementManager
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class KibleHomeViewModel(private val repository: ApiInterface) : ViewModel() {

    private val _homeModel = MutableLiveData<Resource<HomeModel>>()
    val homeModel: LiveData<Resource<HomeModel>> = _homeModel

    private val _remainingTime = MutableLiveData<String>()
    val remainingTime: LiveData<String> = _remainingTime

    private val _remainingTimeRelief = MutableLiveData<String>()
    val remainingTimeRelief: LiveData<String> = _remainingTimeRelief

    private val _nextPrayerName = MutableLiveData<Int>()
    val nextPrayerName: LiveData<Int> = _nextPrayerName

    private val _ramadanText = MutableLiveData<String>()
    val ramadanText: LiveData<String> = _ramadanText

    private val _ramadanDuration = MutableLiveData<Duration>()
    val ramadanDuration: LiveData<Duration> = _ramadanDuration

    /**
     * Set only through setPrayerTimes and read by the countdown; selectPrayerTimes changes the
     * selected flags of its items in place.
     */
    private val _prayerTimes = MutableLiveData<List<PrayerTime>>()
    private val _prayerTimesModel = MutableLiveData<Resource<List<PrayerTimeModel>>>()
    val prayerTimesModel: LiveData<Resource<List<PrayerTimeModel>>> = _prayerTimesModel
    private val _mosquesModel = MutableLiveData<Resource<List<MapMosqueModel>>>()

    private val _prayerTimeListHome = MutableLiveData<Resource<List<PrayerTimeModel>>>()
    val prayerTimeListHome: LiveData<Resource<List<PrayerTimeModel>>> = _prayerTimeListHome

    /**
     * Created on the main looper by the first startCountdown call and emptied in onCleared.
     */
    private var handler: Handler? = null

    val prayerTimesLiveData: LiveData<List<PrayerTime>> = _prayerTimes

    private val today: LocalDate = LocalDate.now()

    /**
     * Returns true with the time left until a kerahat window, or true with ZERO when the window is
     * already open. All checks are strict, so a time exactly on a prayer time falls through to
     * false.
     */
    private fun getKerahatTime(
        time: LocalDateTime,
        list: List<PrayerTime>,
    ): Pair<Boolean, Duration> {
        return if (time.isBefore(list[1].time) && time.isAfter(list[0].time)) {
            // Güneş Kerahatı
            Pair(
                true, Duration.between(time, list[1].time)
            )
        } else if (time.isBefore(list[2].time) && time.isAfter(list[1].time)) {
            // Öğle Kerahati
            if (time.isBefore(list[1].time.plusMinutes(45L))) {
                // This is the first 45 minutes after güneş, e.g. güneş 06:30 and now 07:00; ZERO
                // makes the countdown show the fixed warning.
                Pair(true, Duration.ZERO)
            } else if (time.isAfter(list[2].time.minusMinutes(45L))) {
                Pair(true, Duration.ZERO)
            } else {
                // Counts down to 45 minutes before öğle: with güneş 06:30, öğle 13:00 and now
                // 10:00, the target is 12:15, so 2h15m.
                Pair(true, Duration.between(time, list[2].time.minusMinutes(45L)))
            }

        } else if (time.isBefore(list[4].time) && time.isAfter(list[3].time)) {
            // İkindi Kerahati
            if (time.isAfter(
                    list[4].time.minusMinutes(45L)
                )
            ) Pair(true, Duration.ZERO)
            else Pair(true, Duration.between(time, list[4].time.minusMinutes(45L)))
        } else Pair(false, Duration.ZERO)
    }

    /**
     * Needs at least six entries in ascending order; a shorter list throws on indexing.
     */
    private fun getNextPrayerTime(
        time: LocalDateTime,
        list: List<PrayerTime>,
    ): Pair<Int, Duration> {
        val prayerPairs = listOf(
            Pair(R.string.imsak_time, list[0].time),// Imsak
            Pair(R.string.gunes_time, list[1].time),// Gunes
            Pair(R.string.ogle_time, list[2].time),// Ogle
            Pair(R.string.ikindi_time, list[3].time),// Ikindi
            Pair(R.string.aksam_time, list[4].time),// Aksam
            Pair(R.string.yatsi_time, list[5].time) // Yatsi
        )

        // The first entry still ahead wins. Example: now 14:10, öğle 13:05 and ikindi 16:40 give
        // ikindi and 2h30m.
        for ((name, prayerTime) in prayerPairs) {
            if (time.isBefore(prayerTime)) {
                // İlk bulduğumuz sonraki vakit
                return Pair(name, Duration.between(time, prayerTime))
            }
        }

        // Eğer bulunamazsa, yarının imsak vaktini döndür
        val tomorrowImsak = prayerPairs[0].second.plusDays(1)
        // After yatsı, today's imsak is moved one day ahead: now 23:00 with imsak 05:00 gives 6h.
        return Pair(R.string.imsak_time, Duration.between(time, tomorrowImsak))
    }

    private fun getRamadanTime(
        time: LocalDateTime,
        list: List<PrayerTime>,
    ): Pair<String, Duration> {
        // Between imsak and akşam it counts to akşam, and before imsak to today's imsak. In any
        // other case, meaning after akşam or exactly at imsak, it counts to imsak plus one day.
        return if (time.isBefore(list[4].time) && time.isAfter(
                list[0].time
            )
        ) Pair(
            "İftara",
            Duration.between(time, list[4].time)
        ) else if (time.isBefore(list[0].time)) Pair(
            "Sahur bitimine",
            Duration.between(time, list[0].time)
        ) else Pair(
            "Sahur bitimine",
            Duration.between(time, list[0].time.plusDays(1))
        )

    }

    /**
     * Clears every flag and then scans from the end, so the last entry already passed is the only
     * one selected.
     */
    private fun selectPrayerTimes(time: LocalDateTime) {
        val list = _prayerTimes.value
        if (list != null) {
            for (prayerTime in list) {
                prayerTime.selected = false
            }
            // Marks the latest prayer time that has already passed
            for (prayerTime in list.reversed()) {
                if (time.isAfter(prayerTime.time)) {
                    prayerTime.selected = true
                    // Posts only when an entry matched. Before imsak all flags are cleared but
                    // nothing is posted, and observers receive the same list instance that was
                    // changed.
                    _prayerTimes.postValue(list)

                    break
                }
            }
        }
    }

    /**
     * Posts loading at once and the repository result when the suspend call returns; with
     * overlapping calls, the last one to finish sets the value.
     */
    fun getHomeData(lat: Double, lon: Double) {
        _homeModel.value = Resource.loading(null)
        viewModelScope.launch {
            val data = repository.getHomeData(lat, lon, AdvertisementManager.getDeepLinkBase())
            _homeModel.value = data
        }
    }


    /**
     * Uses setValue, so it has to run on the main thread; the countdown reads the new list on its
     * next tick.
     */
    fun setPrayerTimes(list: List<PrayerTime>) {
        _prayerTimes.value = list
    }


    fun getMoseques(lat: Double, lon: Double) {
        _mosquesModel.value = Resource.loading(null)
        viewModelScope.launch {
            val mosques = repository.getMosqueList(lat, lon)
            _mosquesModel.value = mosques
        }
    }

    val mosquesModel: LiveData<Resource<List<MapMosqueModel>>>
        get() = _mosquesModel

    /**
     * Requests monthly times for the selected city, starting from today's ISO date. If
     * getSelectedCity gives no id, the loading state stays in place.
     */
    fun getPrayerTimeList() {
        _prayerTimeListHome.value = Resource.loading(null)
        viewModelScope.launch {
            val id = getSelectedCity()?.id
            id?.let {
                val prayerTimesModel = repository.getPrayerTimesMonthly(
                    it, LocalDate.now().toString()
                )
                _prayerTimeListHome.value = prayerTimesModel
            }


        }
    }

    /**
     * Same flow as getPrayerTimeList but for one day; with no selected city nothing follows the
     * loading value.
     */
    fun getPrayerTimes() {
        _prayerTimesModel.value = Resource.loading(null)
        viewModelScope.launch {
            val id = getSelectedCity()?.id
            id?.let {
                val prayerTimesModel = repository.getPrayerTimesDaily(
                    it, LocalDate.now().toString()
                )
                _prayerTimesModel.value = prayerTimesModel
            }
        }
    }

    /**
     * Removes any earlier loop first, so repeated calls keep a single one-second loop on the main
     * thread.
     */
    fun startCountdown() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        } else {
            handler?.removeCallbacksAndMessages(null)
        }

        handler?.post(object : Runnable {
            @SuppressLint("DefaultLocale")
            override fun run() {
                // The list is read again on each tick, so a later setPrayerTimes takes effect
                // within a second.
                val list = _prayerTimes.value
                if (list != null) {
                    val time = LocalDateTime.now()

                    val nextPrayer = getNextPrayerTime(time, list)
                    val nextPrayerName = nextPrayer.first
                    val nextPrayerTimee = nextPrayer.second

                    val kerahat = getKerahatTime(time, list)
                    val isKerahat = kerahat.first
                    val remainingTime = kerahat.second

                    val ramadan = getRamadanTime(time, list)
                    val ramadanText = ramadan.first
                    val ramadanTimee = ramadan.second


                    // Hours are not taken modulo 24; minutes and seconds are the remainders, so
                    // 3725 s formats as 01:02:05.
                    val nextPrayerHours = nextPrayerTimee.toHours()
                    val nextPrayerMins = nextPrayerTimee.toMinutes() % 60
                    val nextPrayerSecs = nextPrayerTimee.seconds % 60

                    val reliefHours = remainingTime.toHours()
                    val reliefMins = remainingTime.toMinutes() % 60
                    val reliefSecs = remainingTime.seconds % 60


                    val formattedTime = String.format(
                        "%02d:%02d:%02d",
                        nextPrayerHours, nextPrayerMins, nextPrayerSecs
                    )

                    // Posts an empty string outside kerahat, the fixed warning when the window is
                    // open (ZERO), and otherwise a countdown to the window.
                    if (!isKerahat) _remainingTimeRelief.postValue("")
                    else {
                        if (remainingTime == Duration.ZERO) _remainingTimeRelief.postValue("Kerahat Vakti!")
                        else _remainingTimeRelief.postValue(
                            "Kerahate:" + String.format(
                                "%02d:%02d:%02d", reliefHours, reliefMins, reliefSecs
                            )
                        )
                    }

                    selectPrayerTimes(time)
                    _nextPrayerName.postValue(nextPrayerName)
                    _remainingTime.postValue(formattedTime)
                    _ramadanText.postValue(ramadanText)
                    _ramadanDuration.postValue(ramadanTimee)


                }

                // Rescheduled even when the list is null, so polling continues until onCleared.
                handler?.postDelayed(this, 1000)
            }
        })
    }

    override fun onCleared() {
        // The pending Runnable is an inner object that refers to this view model, so without this
        // it would keep being posted after the view model is cleared.
        handler?.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}
