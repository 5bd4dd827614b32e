/*
 * Shows one day's prayer times from the view model's list, lets the user step between days, and
 * edits per-prayer notification settings that are stored as JSON in shared preferences.
 * onViewCreated sets up the banner ad, starts observing the list, restores the saved notification
 * list and wires the click handlers, while onResume asks the view model for fresh data. On success
 * the observer selects the entry dated today, or the first entry, and draws it with setView.
 * Tapping a prayer row opens a bottom sheet, whose callback writes the edited model back into the
 * list, saves the list, redraws the day and reschedules notifications. selectedDate is shared by
 * the observer, the arrow buttons and that callback, and it always indexes the view model's
 * current data list.
 */
package com.lorlemex.norlavik.namazmodule.view.prayerTime

import a.AppUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentPrayTimeBinding
import com.lorlemex.norlavik.namazmodule.model.NotificationTypeEnum
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeNotificationModel
import com.lorlemex.norlavik.namazmodule.model.TimeTypeEnum
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdCategory
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdUnitType
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdvertisementManager
import com.lorlemex.norlavik.namazmodule.view.base.createAdView
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.getLanguage
import com.lorlemex.norlavik.namazmodule.view.base.getNotificationEarlyTime
import com.lorlemex.norlavik.namazmodule.view.base.getNotificationImage
import com.lorlemex.norlavik.namazmodule.view.base.prayerTimeNotification
import com.lorlemex.norlavik.namazmodule.view.base.setTest
import com.lorlemex.norlavik.namazmodule.view.base.showDialogFragment
import com.lorlemex.norlavik.namazmodule.viewModel.PrayerTimeViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@AndroidEntryPoint
class PrayTimeFragment : Hilt_PrayTimeFragment() {
    private lateinit var binding: FragmentPrayTimeBinding
    /**
     * Index into the view model's prayer time data. The observer sets it, the arrow buttons move
     * it, and onNotificationModelChanged reads it to redraw the same day.
     */
    private var selectedDate = 0
    private val viewModel by viewModels<PrayerTimeViewModel>()
    /**
     * Holds at most one settings entry per TimeTypeEnum, because openAlarmBottomSheet only adds an
     * entry when find returns none. The whole list is saved under one preferences key.
     */
    private var notificationModelList = arrayListOf<PrayerTimeNotificationModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPrayTimeBinding.inflate(inflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Each SUCCESS emission resets selectedDate to today's entry, so a
        // day chosen with the arrows falls back to today after the fragment resumes.
        viewModel.getPrayerTimeList()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAds()
        observeData()

        // An empty default stands for "never saved", and that case leads to an empty list.
        val jsonString: String? = AppUtils.prefs
            .getString("pray_time_notification_list", "")
        notificationModelList =
            if (!jsonString.isNullOrEmpty()) {
                val gson = Gson()
                try {
                    // The elvis fallback covers Gson returning null, for example when the stored
                    // text is the JSON literal null.
                    var list: ArrayList<*> = gson.fromJson<ArrayList<*>>(
                        jsonString,
                        object : TypeToken<ArrayList<PrayerTimeNotificationModel>>() {}.type
                    )
                        ?: arrayListOf<Any>()
                    // Entries parsed as maps are converted back to models
                    if (list.isNotEmpty() && list[0] is Map<*, *>) {
                        // Each map is serialized back to JSON and then parsed as the model class.
                        // Only the first element is checked, so the list is assumed to be all maps
                        // or all models.
                        list = ArrayList(list.map {
                            gson.fromJson(gson.toJson(it), PrayerTimeNotificationModel::class.java)
                        })
                    }
                    @Suppress("UNCHECKED_CAST")
                    list as ArrayList<PrayerTimeNotificationModel>
                } catch (e: Exception) {
                    // Any parse failure gives an empty list. The stored settings are then ignored
                    // until the next save replaces them.
                    arrayListOf()
                }
            } else arrayListOf()
        binding.shareButton.setOnClickListener {
            it.findNavController()
                .navigate(PrayTimeFragmentDirections.actionNavPrayTimeToMounthlyCalendarFragment())
        }

        binding.fajrComponent.setOnClickListener {
            openAlarmBottomSheet(TimeTypeEnum.FAJR)
        }

        binding.sunriseComponent.setOnClickListener {
            openAlarmBottomSheet(TimeTypeEnum.SUNRISE)
        }

        binding.asrComponent.setOnClickListener {
            openAlarmBottomSheet(TimeTypeEnum.ASR)
        }
        binding.ishaComponent.setOnClickListener {
            openAlarmBottomSheet(TimeTypeEnum.ISHA)
        }
        binding.maghribComponent.setOnClickListener {
            openAlarmBottomSheet(TimeTypeEnum.MAGHRIB)
        }
        binding.dhuhrComponent.setOnClickListener {
            openAlarmBottomSheet(TimeTypeEnum.DHUHR)
        }

        binding.chrowLeftButton.setOnClickListener {
            // The left arrow stops at index 0, and nothing is drawn when the data is null.
            if (selectedDate != 0) {
                selectedDate--
                viewModel.prayerTimeList.value?.data?.let { setView(it[selectedDate]) }
            }
        }
        binding.chrowRightButton.setOnClickListener {
            try {
                // The right arrow stops at the last index. If the value or data is null, the !!
                // throws and the empty catch turns the click into a no-op.
                if (selectedDate < viewModel.prayerTimeList.value!!.data!!.size - 1) {
                    selectedDate++

                    setView(viewModel.prayerTimeList.value?.data!![selectedDate])
                }
            } catch (e: Exception) {
            }
        }

    }

    // Fragment üzerinde Ads'i başlatma, reklam unit ID'sini al ve reklamı yükle
    private fun initAds() {
        setTest(requireActivity().contentResolver)
        val adView = requireActivity().createAdView(
            AdSize.BANNER,
            AdvertisementManager.getAdUnit(AdUnitType.STICKY)
        )
        // Clearing the container first stops banners from piling up when the view is created
        // again.
        binding.adViewContainer.removeAllViews()
        binding.adViewContainer.addView(adView)
        this.adView = adView
        val adCategory = AdCategory.VAKITLER
        adView.loadAd(AdvertisementManager.handleAdRequest(adCategory))
        // The container is only made visible once an ad has actually loaded.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                binding.adViewContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun observeData() {
        viewModel.prayerTimeList.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {

                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        dismissProgressBarDialog()
                        resource.data?.let {
                            if (it.isNotEmpty()) {
                                // getTodayModel returns false for dates it cannot parse, so a
                                // malformed entry never counts as today.
                                val todayC = it.find { getTodayModel(it) }
                                // If no entry is today, for example a list that starts tomorrow,
                                // index 0 is shown.
                                if (todayC == null) {
                                    this.selectedDate = 0
                                    setView(it[0])
                                } else {
                                    // indexOf finds the same first match that find returned, so
                                    // selectedDate points to the entry being drawn.
                                    this.selectedDate = it.indexOf(todayC)
                                    setView(todayC)
                                }
                            }
                        }
                    }

                    Status.ERROR -> {
                        dismissProgressBarDialog()
                    }
                }
            }
        }
    }

    private fun openAlarmBottomSheet(tte: TimeTypeEnum) {
        // A missing model is created with status CLOSED and all seven days selected. It is
        // appended only in memory, so it is saved only when the bottom sheet reports a change.
        var notificationModel = notificationModelList.find { it.timeType == tte }
        if (notificationModel == null) {
            notificationModel = PrayerTimeNotificationModel(
                tte, NotificationTypeEnum.CLOSED,
                arrayListOf(
                    DayOfWeek.SUNDAY,
                    DayOfWeek.FRIDAY,
                    DayOfWeek.MONDAY,
                    DayOfWeek.SATURDAY,
                    DayOfWeek.THURSDAY,
                    DayOfWeek.WEDNESDAY,
                    DayOfWeek.TUESDAY
                )
            )
            notificationModelList.add(notificationModel)
        }
        // The model's index is passed so the callback can replace it in place. For a model that
        // was just added, this is the last index.
        val bottomSheet = PrayerTimeBottomSheet(
            notificationModel,
            notificationModelList.indexOf(notificationModel)
        ) { model, index -> onNotificationModelChanged(model, index) }
        requireActivity().supportFragmentManager.showDialogFragment(bottomSheet)
    }

    /**
     * index must be valid for notificationModelList. commit writes the whole list synchronously
     * before the current day is redrawn and prayerTimeNotification is given the full data list to
     * schedule from.
     */
    internal fun onNotificationModelChanged(model: PrayerTimeNotificationModel, index: Int) {
        notificationModelList[index] = model
        AppUtils.prefs
            .edit().putString(
                "pray_time_notification_list",
                Gson().toJson(notificationModelList)
            ).commit()
        viewModel.prayerTimeList.value?.data?.let { setView(it[selectedDate]) }
        viewModel.prayerTimeList.value?.data?.let { prayerTimeNotification(requireActivity(), it) }
    }

    @SuppressLint("SetTextI18n")
    fun setView(model: PrayerTimeModel) {
        binding.let { nonNullBinding ->
            val today = LocalDate.now()
            val locationDate = LocalDate.parse(model.gregorianDateShort)
            // isTodayMi and isPassedMi compare the entry's date with the device's current date.
            // Each component receives both flags.
            val isTodayMi = locationDate == today
            val isPassedMi = locationDate.isBefore(today)
            // Shows the day number, the full month name, the year and the full weekday, using the
            // app's language rather than the device locale.
            val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy EEEE", Locale(getLanguage()))
            binding.dateTextView.text = locationDate.format(formatter)
            binding.hijriDateTextView.text = model.hijriDateLong

            // Each setData returns a Boolean that is passed into the next component's call,
            // starting from false for Fajr. The calls must therefore run in prayer order: Fajr,
            // sunrise, Dhuhr, Asr, Maghrib, Isha. Reordering them would change what each row
            // receives.
            var isPassed = binding.fajrComponent.setData(
                model.getTime(TimeTypeEnum.FAJR),
                R.drawable.ic_imsak_com,
                getString(R.string.imsak_time),
                getNotificationImage(
                    notificationModelList, TimeTypeEnum.FAJR,
                    locationDate.dayOfWeek
                ),
                false,
                isTodayMi,
                isPassedMi,
                getNotificationEarlyTime(
                    notificationModelList, TimeTypeEnum.FAJR,
                    locationDate.dayOfWeek
                )
            )
            // getNotificationImage and getNotificationEarlyTime look up this prayer's settings for
            // the entry's weekday, not for today's weekday.
            isPassed = binding.sunriseComponent.setData(
                model.getTime(TimeTypeEnum.SUNRISE),
                R.drawable.ic_gunes_com,
                getString(R.string.gunes_time),
                getNotificationImage(
                    notificationModelList,
                    TimeTypeEnum.SUNRISE,
                    locationDate.dayOfWeek
                ),
                isPassed,
                isTodayMi,
                isPassedMi,
                getNotificationEarlyTime(
                    notificationModelList, TimeTypeEnum.SUNRISE,
                    locationDate.dayOfWeek
                )
            )
            isPassed = binding.dhuhrComponent.setData(
                model.getTime(TimeTypeEnum.DHUHR),
                R.drawable.ic_ogle_com,
                getString(R.string.ogle_time),
                getNotificationImage(
                    notificationModelList, TimeTypeEnum.DHUHR,
                    locationDate.dayOfWeek
                ),
                isPassed,
                isTodayMi,
                isPassedMi,
                getNotificationEarlyTime(
                    notificationModelList, TimeTypeEnum.DHUHR,
                    locationDate.dayOfWeek
                )
            )
            isPassed = binding.asrComponent.setData(
                model.getTime(TimeTypeEnum.ASR),
                R.drawable.ic_ikindi_com,
                getString(R.string.ikindi_time),
                getNotificationImage(
                    notificationModelList, TimeTypeEnum.ASR,
                    locationDate.dayOfWeek
                ),
                isPassed,
                isTodayMi,
                isPassedMi,
                getNotificationEarlyTime(
                    notificationModelList, TimeTypeEnum.ASR,
                    locationDate.dayOfWeek
                )
            )
            isPassed = binding.maghribComponent.setData(
                model.getTime(TimeTypeEnum.MAGHRIB),
                R.drawable.ic_aksam_com,
                getString(R.string.aksam_time),
                getNotificationImage(
                    notificationModelList, TimeTypeEnum.MAGHRIB,
                    locationDate.dayOfWeek
                ),
                isPassed,
                isTodayMi,
                isPassedMi,
                getNotificationEarlyTime(
                    notificationModelList, TimeTypeEnum.MAGHRIB,
                    locationDate.dayOfWeek
                )
            )
            // Isha is the last row, so its returned value is not used.
            binding.ishaComponent.setData(
                model.getTime(TimeTypeEnum.ISHA),
                R.drawable.ic_yatsi_com,
                getString(R.string.yatsi_time),
                getNotificationImage(
                    notificationModelList,
                    TimeTypeEnum.ISHA,
                    locationDate.dayOfWeek
                ),
                isPassed,
                isTodayMi,
                isPassedMi,
                getNotificationEarlyTime(
                    notificationModelList, TimeTypeEnum.ISHA,
                    locationDate.dayOfWeek
                )
            )

        }
    }

    /**
     * Used as the predicate that picks the starting entry. It returns false instead of throwing
     * when the date string cannot be parsed.
     */
    fun getTodayModel(model: PrayerTimeModel): Boolean {
        try {
            var today = LocalDate.now()
            var istoday = LocalDate.parse(model.gregorianDateShort) == today
            return istoday
        } catch (e: Exception) {
            return false
        }

    }
}
