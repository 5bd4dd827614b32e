/*
 * Drives the prayer home screen. It asks two view models for home content, prayer times, nearby
 * mosques and location, and each answer is drawn by one of the observer methods wired in
 * observeData. onResume chooses between GPS and the manually picked city, refreshes today's date
 * and starts the requests. handlePrayerTimesResource turns the first day's times into six ordered
 * PrayerTime entries, which feed the list, the view model countdown and the custom progress bar.
 * The prayerTimes list is the shared state, with index 0 (imsak) as the zero point and the last
 * entry (yatsi) as the end of the bar, while a stored is_ramadan flag switches colours, layouts
 * and the theme.
 */
package com.lorlemex.norlavik.namazmodule.view.home

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentKibleHomeBinding
import com.lorlemex.norlavik.namazmodule.model.HomeModel
import com.lorlemex.norlavik.namazmodule.model.LocationModel
import com.lorlemex.norlavik.namazmodule.model.MapMosqueModel
import com.lorlemex.norlavik.namazmodule.model.PrayerTime
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel
import com.lorlemex.norlavik.namazmodule.model.SponsoredContentModel
import com.lorlemex.norlavik.namazmodule.model.TimeTypeEnum
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import com.lorlemex.norlavik.namazmodule.view.base.createAdView
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.downloadFromUrl
import com.lorlemex.norlavik.namazmodule.view.base.getDateHome
import com.lorlemex.norlavik.namazmodule.view.base.getLatLng
import com.lorlemex.norlavik.namazmodule.view.base.getSelectedCity
import com.lorlemex.norlavik.namazmodule.view.base.isCurrentlyRamadan
import com.lorlemex.norlavik.namazmodule.view.base.openBrowser
import com.lorlemex.norlavik.namazmodule.view.base.prayerTimeNotification
import com.lorlemex.norlavik.namazmodule.view.base.setTest
import com.lorlemex.norlavik.namazmodule.view.base.shareTextWithSubject
import com.lorlemex.norlavik.namazmodule.view.base.showDialogFragment
import com.lorlemex.norlavik.namazmodule.view.base.showShareVerseDialog
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdCategory
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdUnitType
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdvertisementManager
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity
import com.lorlemex.norlavik.namazmodule.view.pray.PrayShareBottomSheet
import com.lorlemex.norlavik.namazmodule.view.verse.VerseShareBottomSheet
import com.lorlemex.norlavik.namazmodule.viewModel.KibleHomeViewModel
import com.lorlemex.norlavik.namazmodule.viewModel.LocationViewModel

import a.AppUtils.Companion.getPrefBoolean
import a.AppUtils.Companion.getPrefObject
import a.AppUtils.Companion.prefs
import a.AppUtils.Companion.setBooleanPref
import a.AppUtils.Companion.setObjectPref
import a.AppUtils.Companion.setStringPref

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * The host must be a NamazActivity, because several methods cast requireActivity() to it.
 * onViewCreated sets up the location client, the location manager and the observers that onResume
 * then relies on.
 */
class KibleHomeFragment : Hilt_KibleHomeFragment() {

    /**
     * Set in onCreateView and read by every render method.
     */
    private lateinit var binding: FragmentKibleHomeBinding
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and are not
     * shared with other screens.
     */
    private val viewModel: KibleHomeViewModel by viewModels()
    /**
     * Created in onViewCreated and read by onLocation, so it must exist before onResume runs.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Date attached to the parsed prayer times. It is set at construction and reset in onResume,
     * so a screen resumed after midnight builds times for the new day.
     */
    private var today = LocalDate.now()
    /**
     * Kept in the order imsak, gunes, ogle, ikindi, aksam, yatsi. The progress math reads index 0
     * as the start and index 5 (or the last element) as the end. It stays empty until the first
     * prayer-times success or a prayerTimesLiveData update.
     */
    var prayerTimes = listOf<PrayerTime>()
    /**
     * Assigned in onViewCreated; onResume asks it whether the GPS provider is enabled.
     */
    private lateinit var locationManager: LocationManager
    private val locationViewModel: LocationViewModel by viewModels()

    /**
     * Builds the six markers for the progress bar. Each pair holds the marker's offset in minutes
     * from imsak and the icon to draw, using the selected variant once the current time has
     * reached that prayer. For imsak 05:00 and gunes 06:30 the second pair is (90f, gunes icon),
     * which becomes the selected icon at or after 06:30. Expects at least six entries in
     * prayerTimes.
     */
    private fun getIconPosition(): List<Pair<Float, Drawable?>> {
        val imsakIcons = requireContext().getDrawable(R.drawable.ic_imsak)
        val imsakIconsSelected = requireContext().getDrawable(R.drawable.ic_imsak_selected)
        val gunesIcon = requireContext().getDrawable(R.drawable.ic_gunes)
        val gunesIconSelect = requireContext().getDrawable(R.drawable.ic_gunes_select)
        val ogleIcon = requireContext().getDrawable(R.drawable.ic_ogle)
        val ogleIconSelected = requireContext().getDrawable(R.drawable.ic_ogle_selected)
        val ikinciIcon = requireContext().getDrawable(R.drawable.ic_ikindi)
        val ikinciIconSelect = requireContext().getDrawable(R.drawable.ic_ikindi_select)
        val aksamIcon = requireContext().getDrawable(R.drawable.ic_aksam)
        val aksamIconSelect = requireContext().getDrawable(R.drawable.ic_aksam_select)
        val yatsiIcon = requireContext().getDrawable(R.drawable.ic_yatsi)
        val yatsiIconSelect = requireContext().getDrawable(R.drawable.ic_yatsi_select)
        // Read once so that every marker compares against the same instant.
        val now = LocalDateTime.now(ZoneId.systemDefault())
        // Imsak is the origin of the scale, so its position is fixed at 0f rather than computed.
        return listOf(
            Pair(0f, if (now.isBefore(prayerTimes[0].time))
                imsakIcons
            else
                imsakIconsSelected),
            Pair(getMinutes(prayerTimes[1].time), if (now.isBefore(prayerTimes[1].time))
                gunesIcon
            else
                gunesIconSelect),
            Pair(getMinutes(prayerTimes[2].time), if (now.isBefore(prayerTimes[2].time))
                ogleIcon
            else
                ogleIconSelected),
            Pair(getMinutes(prayerTimes[3].time), if (now.isBefore(prayerTimes[3].time))
                ikinciIcon
            else
                ikinciIconSelect),
            Pair(getMinutes(prayerTimes[4].time), if (now.isBefore(prayerTimes[4].time))
                aksamIcon
            else
                aksamIconSelect),
            Pair(getMinutes(prayerTimes[5].time), if (now.isBefore(prayerTimes[5].time))
                yatsiIcon
            else
                yatsiIconSelect),
        )
    }

    /**
     * Returns the offset of a time from imsak in whole minutes, truncated by ChronoUnit. For
     * example, imsak 05:00 to yatsi 20:15 gives 915f, and a time earlier than imsak gives a
     * negative value.
     */
    private fun getMinutes(time: LocalDateTime): Float {
        val now = prayerTimes[0].time
        val minutes = ChronoUnit.MINUTES.between(now, time)
        return minutes.toFloat()
    }

    /**
     * Places "now" on the same minute scale the markers use: 0 before imsak, the full
     * imsak-to-yatsi span after yatsi, and otherwise the minutes elapsed since imsak.
     */
    private fun getProgressForCurrentTime(): Float {
        try {
            val now = LocalDateTime.now(ZoneId.systemDefault())
            if (now.isBefore(prayerTimes[0].time)) {
                return 0f
            }
            if (now.isAfter(prayerTimes[5].time)) {
                return getMinutes(prayerTimes[5].time)
            }
            // Long minutes divided by a Float give a Float fraction, and multiplying by the span
            // gives the elapsed minutes back. For example, 12:00 with imsak 05:00 and a span of
            // 915 gives 420 / 915 * 915 ≈ 420f.
            val minutes = ChronoUnit.MINUTES.between(prayerTimes[0].time, now)
            val percent = minutes / getMinutes(prayerTimes[5].time)
            return percent * getMinutes(prayerTimes[5].time)
        } catch (e: Exception) {
            // An empty or short prayerTimes list throws an index error that ends here, so
            // countdown ticks that arrive before any times exist still get 0f.
            return 0f
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentKibleHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Puts a medium-rectangle ad for the home slot into adViewContainer; the container is made
     * visible in onAdLoaded.
     */
    private fun initAds() {

        requireActivity().contentResolver.setTest()
        val adContainer = binding.adViewContainer
        val adView =
            requireActivity().createAdView(AdSize.MEDIUM_RECTANGLE, AdvertisementManager.getAdUnit(
                AdUnitType.ANASAYFA))
        // Clears any ad left from an earlier call, so repeated calls do not stack ad views.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        // Kept on the fragment so that onResume and onPause can resume and pause it.
        this.adView = adView
        val adRequest = AdvertisementManager.handleAdRequest(AdCategory.ANASAYFA)
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                binding.adViewContainer.isVisible = true

            }

        }
    }

    /**
     * Ties each LiveData to its renderer through viewLifecycleOwner, so observers detach when the
     * view is destroyed and are registered again for every new view.
     */
    private fun observeData() {
        viewModel.nextPrayerName.observe(viewLifecycleOwner, ::updateTimeText)
        viewModel.remainingTime.observe(viewLifecycleOwner, ::updateRemainingTime)
        viewModel.remainingTimeRelief.observe(viewLifecycleOwner, ::updateRemorseText)
        viewModel.ramadanDuration.observe(viewLifecycleOwner, ::showRamadanDuration)
        viewModel.ramadanText.observe(viewLifecycleOwner, ::updateRamadanDateText)
        // Resource streams are wrapped in Observer; their handlers take a nullable Resource and
        // return early on null.
        viewModel.homeModel.observe(viewLifecycleOwner, Observer(::handleHomeResource))
        viewModel.prayerTimesLiveData
            .observe(viewLifecycleOwner, Observer(::updatePrayerTimesList))
        viewModel.mosquesModel.observe(viewLifecycleOwner, Observer(::updateNearMosques))
        viewModel.prayerTimesModel
            .observe(viewLifecycleOwner, Observer(::handlePrayerTimesResource))
        viewModel.prayerTimeListHome.observe(viewLifecycleOwner, Observer(::handlePrayerNotifications))
        // Location results go to handleLocationResource, which saves them and then requests the
        // prayer time list.
        locationViewModel.locationModel.observe(viewLifecycleOwner, ::handleLocationResource)

    }

    /**
     * Renders the home content. On success, each optional block (calendar, kabe live stream,
     * Friday message, daily verse, daily prayer, menus, hadith, sponsored content) is filled only
     * when its data is present. Only the calendar is hidden when its list is empty; the other
     * absent blocks keep whatever visibility they already had. Loading is ignored, and an error
     * only dismisses the progress dialog.
     */
    private fun handleHomeResource(resource: Resource<HomeModel?>?) {
        if (resource == null) return

        when (resource.status) {
            Status.SUCCESS -> {
                dismissProgressBarDialog()
                resource.data?.let { homeModel ->
                    if (!homeModel.religiousDays.isNullOrEmpty()) {
                        binding.calendarComponent.visibility = View.VISIBLE
                        binding.calendarComponent.setData(
                            homeModel.religiousDays!!,
                            requireActivity().supportFragmentManager,
                            false
                        )
                    } else
                        binding.calendarComponent.visibility = View.GONE
                    if (homeModel.kabeLiveStreamLink != null) {
                        binding.kabeLayout.visibility = View.VISIBLE
                        binding.kabeLayout.setData(
                            homeModel.kabeLiveStreamLink,
                            requireActivity().supportFragmentManager
                        )
                    }
                    // Three lambdas go to the component: one navigates to the messages screen, one
                    // offers the share choices, and one opens the Friday share sheet.
                    if (homeModel.fridayMessage != null) {
                        binding.fridayComponent.visibility = View.VISIBLE
                        binding.fridayComponent.setData(
                            getString(R.string.friday_messages),
                            homeModel.fridayMessage.content,
                            "",
                            true,
                            homeModel.fridayMessage.imageUrl,
                            true,
                            {
                                openMessages(it)
                            },
                            {
                                // The choice dialog gets three actions; here the second one is
                                // empty, so only text sharing and the share sheet do anything.
                                showShareVerseDialog(
                                    requireContext(),
                                    { shareFridayText(homeModel) },
                                    {},
                                    { showFridayShareSheet(homeModel) }
                                )
                            },
                            {
                                onFridayShareClick(homeModel)
                            }
                        )
                    }
                    // The verse block follows the same pattern, with its image url turned into a
                    // string by toString.
                    if (homeModel.dayVerse != null) {
                        binding.verseComponent.visibility = View.VISIBLE
                        binding.verseComponent.setData(
                            getString(R.string.daily_verse),
                            homeModel.dayVerse.verse,
                            homeModel.dayVerse.verseSource,
                            true,
                            homeModel.dayVerse.imageUrl.toString(),
                            true,
                            {
                                openAyetHadith(it)
                            },
                            {
                                showShareVerseDialog(
                                    requireContext(),
                                    { shareVerseText(homeModel) },
                                    { showDayVerseShareImageSheet(homeModel) },
                                    { showDayVerseSheet(homeModel) }
                                )
                            },
                            {
                                showDayVerseSheet(homeModel)
                            }
                        )
                    }
                    // The Ramadan start and end are saved before the Ramadan check below runs, and
                    // even when other blocks are skipped.
                    setStringPref("ramadan_start", homeModel.ramadanStartDate)
                    setStringPref("ramadan_end", homeModel.ramadanEndDate)
                    if (homeModel.dayPrayer != null) {
                        binding.prayComponent.visibility = View.VISIBLE
                        binding.prayComponent.setData(
                            getString(R.string.daily_prayer),
                            homeModel.dayPrayer.pray.toString(),
                            "",
                            true,
                            homeModel.dayPrayer.imageUrl.toString(),
                            true,
                            {
                                openDuaHadith(it)
                            },
                            {
                                showShareVerseDialog(
                                    requireContext(),
                                    { sharePrayText(homeModel) },
                                    { showPrayShareImageSheet(homeModel) },
                                    { showPrayShareSheet(homeModel) }
                                )
                            },
                            {
                                showPrayShareSheet(homeModel)
                            }
                        )
                    }
                    // Menus replace the fast access data only when the list is non-empty;
                    // otherwise the view keeps its previous content.
                    if (!homeModel.menus.isNullOrEmpty()) {
                        binding.fastAccessView.setData(homeModel.menus)
                    }
                    if (!homeModel.dayHadith.isNullOrEmpty()) {
                        binding.hadithComponent.visibility = View.VISIBLE
                        binding.hadithComponent.setData(
                            homeModel.dayHadith!!,
                            requireActivity()
                        )
                    }
                    // Today's Ramadan status is decided on every successful load and passed to
                    // setTheme. setTheme stores it as is_ramadan, so a later setTheme(null) reuses
                    // it.
                    val isRamadan = LocalDate.now().isCurrentlyRamadan()
                    setTheme(isRamadan)
                    // Fills the sponsored strip; setTheme decides whether the strip is shown.
                    if (homeModel.sponsoredContents != null) {
                        setRamadanLayout(homeModel.sponsoredContents)
                    }
                }
            }

            // An error only closes the dialog; content rendered earlier stays as it is.
            Status.ERROR -> {
                dismissProgressBarDialog()
            }

            Status.LOADING -> {}
        }
    }

    /**
     * Turns the first day's PrayerTimeModel into six ordered PrayerTime entries. It then rebuilds
     * the horizontal list, gives the times to the view model, starts its countdown and draws the
     * progress bar. Null or empty data leaves prayerTimes unchanged.
     */
    private fun handlePrayerTimesResource(response: Resource<List<PrayerTimeModel>?>?) {
        if (response == null) return
        when (response.status) {
            Status.SUCCESS -> {
                dismissProgressBarDialog()
                val data = response.data
                if (data != null && data.isNotEmpty()) {
                    // Only index 0 is used; it is treated as today's times and combined with the
                    // date held in today.
                    val todayModel = data[0]
                    // The order is fixed, because the progress code treats index 0 as the start
                    // and index 5 as the end. LocalTime.parse expects ISO local time such as
                    // "05:12" and throws DateTimeParseException on any other format.
                    prayerTimes = listOf(
                        PrayerTime(
                            name = getString(R.string.imsak_time),
                            time = LocalDateTime.of(
                                today,
                                LocalTime.parse(todayModel.getTime(TimeTypeEnum.FAJR))
                            ),
                            iconResId = R.drawable.ic_imsak_com
                        ),
                        PrayerTime(
                            name = getString(R.string.gunes_time),
                            time = LocalDateTime.of(
                                today,
                                LocalTime.parse(todayModel.getTime(TimeTypeEnum.SUNRISE))
                            ),
                            iconResId = R.drawable.ic_gunes_com
                        ),
                        PrayerTime(
                            name = getString(R.string.ogle_time),
                            time = LocalDateTime.of(
                                today,
                                LocalTime.parse(todayModel.getTime(TimeTypeEnum.DHUHR))
                            ),
                            iconResId = R.drawable.ic_ogle_com
                        ),
                        PrayerTime(
                            name = getString(R.string.ikindi_time),
                            time = LocalDateTime.of(
                                today,
                                LocalTime.parse(todayModel.getTime(TimeTypeEnum.ASR))
                            ),
                            iconResId = R.drawable.ic_ikindi_com
                        ),
                        PrayerTime(
                            name = getString(R.string.aksam_time),
                            time = LocalDateTime.of(
                                today,
                                LocalTime.parse(todayModel.getTime(TimeTypeEnum.MAGHRIB))
                            ),
                            iconResId = R.drawable.ic_aksam_com
                        ),
                        PrayerTime(
                            name = getString(R.string.yatsi_time),
                            time = LocalDateTime.of(
                                today,
                                LocalTime.parse(todayModel.getTime(TimeTypeEnum.ISHA))
                            ),
                            iconResId = R.drawable.ic_yatsi_com
                        )
                    )
                    // A new adapter is created on every success; updatePrayerTimesList later
                    // reuses whichever adapter is attached.
                    val adapter = PrayerTimeComponentAdapter(prayerTimes)
                    binding.prayerTimesRecyclerView.layoutManager = LinearLayoutManager(
                        requireContext(), LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.prayerTimesRecyclerView.adapter = adapter

                    // The view model receives the list before its countdown starts. The progress
                    // bar is then rebuilt from the same list.
                    viewModel.setPrayerTimes(prayerTimes)
                    viewModel.startCountdown()
                    initProgress()

                }
            }

            Status.ERROR -> {
                dismissProgressBarDialog()
            }

            Status.LOADING -> {}
        }
    }

    /**
     * Shows the first mosque returned. An empty list hides the view; null data changes nothing.
     */
    private fun updateNearMosques(response: Resource<List<MapMosqueModel>?>?) {
        if (response == null) return
        when (response.status) {
            Status.SUCCESS -> {
                dismissProgressBarDialog()
                response.data?.let { mosques ->
                    if (mosques.isNotEmpty()) {
                        binding.nearMosequesView.setData(mosques[0])
                    } else {
                        binding.nearMosequesView.isVisible = false
                    }
                }
            }

            Status.ERROR -> {
                dismissProgressBarDialog()
            }

            Status.LOADING -> {}
        }
    }

    /**
     * On success, hands the whole list of prayer time models to the activity's
     * prayerTimeNotification.
     */
    private fun handlePrayerNotifications(response: Resource<List<PrayerTimeModel>?>?) {
        if (response == null) return
        when (response.status) {
            Status.SUCCESS -> {
                dismissProgressBarDialog()
                response.data?.let { prayerModels ->
                    requireActivity().prayerTimeNotification(prayerModels)
                }
            }

            Status.ERROR -> {
                dismissProgressBarDialog()
            }

            Status.LOADING -> {}
        }
    }

    /**
     * On success, saves the resolved LocationModel as JSON under auto_selected_location and only
     * then requests the prayer time list. In GPS mode, that list request therefore waits until the
     * location has been resolved.
     */
    private fun handleLocationResource(resource: Resource<LocationModel?>?) {
        if (resource == null) return
        when (resource.status) {
            Status.SUCCESS -> {
                dismissProgressBarDialog()
                resource.data?.let { locationModel ->
                    val preferences = initializedPrefs()
                    if (preferences != null) {
                        val json = Gson().toJson(locationModel)
                        // commit = true writes synchronously, so the value is stored before the
                        // request below is issued.
                        preferences.edit(commit = true) {
                            putString("auto_selected_location", json)
                        }
                    }
                    viewModel.getPrayerTimeList()
                }
            }

            Status.ERROR -> {
                dismissProgressBarDialog()
            }

            Status.LOADING -> {}
        }
    }

    /**
     * Reads the fused provider's last known location. When one exists, it switches to GPS mode,
     * clears the manual city, asks the location view model to resolve the coordinates and stores
     * them under lat_lng. A null location does nothing, and the listener runs asynchronously after
     * this method has returned.
     */
    private fun onLocation() {
        try {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    location?.let {

                        setBooleanPref("location_service", true)
                        setStringPref("manuel_selected_location", null)
                        locationViewModel.getLocationLatLng(
                            location.latitude,
                            location.longitude
                        )
                        setObjectPref(
                            LatLng(location.latitude, location.longitude),
                            "lat_lng"
                        )

                    }
                }
        } catch (e: Exception) {
            // Any exception thrown while asking for the location, such as a SecurityException
            // without permission, ends the call silently.
            return
        }
    }


    /**
     * Receives lists from prayerTimesLiveData, replaces the field and refreshes the attached
     * adapter. Before the first prayer-times success there is no adapter, so only the field
     * changes. The cast expects the adapter type set in handlePrayerTimesResource.
     */
    private fun updatePrayerTimesList(prayerTimes: List<PrayerTime>) {
        this.prayerTimes = prayerTimes
        val adapter = binding.prayerTimesRecyclerView.adapter
        if (adapter != null) {
            (adapter as PrayerTimeComponentAdapter).setPrayerTimes(this.prayerTimes)
            binding.prayerTimesRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * These sheet helpers use !! on HomeModel fields. They are reached only from callbacks
     * registered in handleHomeResource after that field was checked to be non-null.
     */
    private fun showFridayShareSheet(homeModel: HomeModel) {
        showDialogFragment(
            requireActivity().supportFragmentManager,
            VerseShareBottomSheet(
                homeModel.fridayMessage!!.content, "", false
            )
        )
    }

    /**
     * Passes the verse source first and the verse text second to the sheet.
     */
    private fun showDayVerseSheet(homeModel: HomeModel) {
        showDialogFragment(
            requireActivity().supportFragmentManager,
            VerseShareBottomSheet(
                homeModel.dayVerse!!.verseSource, homeModel.dayVerse!!.verse, false
            )
        )
    }

    /**
     * Builds the same VerseShareBottomSheet arguments as showDayVerseSheet.
     */
    private fun showDayVerseShareImageSheet(homeModel: HomeModel) {
        showDialogFragment(
            requireActivity().supportFragmentManager,
            VerseShareBottomSheet(
                homeModel.dayVerse!!.verseSource, homeModel.dayVerse!!.verse, false
            )
        )
    }

    /**
     * PrayShareBottomSheet receives the whole day prayer object.
     */
    private fun showPrayShareSheet(homeModel: HomeModel) {
        showDialogFragment(
            requireActivity().supportFragmentManager,
            PrayShareBottomSheet(homeModel.dayPrayer!!, false)
        )
    }

    private fun showPrayShareImageSheet(homeModel: HomeModel) {
        showDialogFragment(
            requireActivity().supportFragmentManager,
            PrayShareBottomSheet(homeModel.dayPrayer!!, false)
        )
    }

    /**
     * Delegates to showFridayShareSheet.
     */
    private fun onFridayShareClick(homeModel: HomeModel) {
        showFridayShareSheet(homeModel)

    }

    /**
     * Shares plain text, with the Friday messages title as the subject.
     */
    private fun shareFridayText(homeModel: HomeModel) {
        requireContext().shareTextWithSubject(
            subject = getString(R.string.friday_messages),
            text = homeModel.fridayMessage!!.content
        )
    }

    /**
     * The subject is the verse source; the text is the toString output of the whole dayVerse
     * object, not its verse field.
     */
    private fun shareVerseText(homeModel: HomeModel) {
        requireContext().shareTextWithSubject(
            subject = homeModel.dayVerse!!.verseSource,
            text = homeModel.dayVerse.toString()
        )
    }

    /**
     * Uses dayPrayer's toString output as the text and its praySource as the subject.
     */
    private fun sharePrayText(homeModel: HomeModel) {
        requireContext().shareTextWithSubject(
            text = homeModel.dayPrayer.toString(),
            subject = homeModel.dayPrayer?.praySource.toString()
        )
    }

    /**
     * Opens a url through the openBrowser extension; the sponsored content list uses it.
     */
    private fun openSponsorUrl(url: String) {
        url.openBrowser(requireContext())
    }

    /**
     * Navigates with the NavController found from the clicked view.
     */
    private fun openMessages(view: View) {
        view.findNavController().navigate(R.id.nav_messages)

    }

    /**
     * This method and openDuaHadith both go to nav_hadis and differ only in the screenType
     * argument, "Ayet" or "Dua".
     */
    private fun openAyetHadith(view: View) {
        val bundle = Bundle()
        bundle.putString("screenType", "Ayet")
        view.findNavController().navigate(R.id.nav_hadis, bundle)

    }


    private fun openDuaHadith(view: View) {
        val bundle = Bundle()
        bundle.putString("screenType", "Dua")
        view.findNavController().navigate(R.id.nav_hadis, bundle)

    }

    /**
     * Refreshes every time the screen returns. In GPS mode (location_service true), a fresh
     * location is requested when GPS is on and fine location is granted, and the prayer list waits
     * for handleLocationResource. In manual mode the list is requested at once. The label then
     * shows the saved automatic or manual location, and home data and prayer times are requested
     * for getLatLng().
     */
    override fun onResume() {
        super.onResume()
        adView?.resume()
        var location: LocationModel? = null
        getSelectedCity()
        // Reset before any request, so times parsed in handlePrayerTimesResource use the current
        // date.
        today = LocalDate.now()
        if (getPrefBoolean("location_service")) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && requireContext().checkSelfPermission(
                    ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onLocation()
            }
            // Read right away, so this is the last saved automatic location; the location from
            // onLocation arrives later through handleLocationResource.
            location =
                getPrefObject(
                    LocationModel::class.java,
                    "auto_selected_location"
                ) as LocationModel?

        }
        else{
             viewModel.getPrayerTimeList()
            location =
                getPrefObject(
                    LocationModel::class.java,
                    "manuel_selected_location"
                ) as LocationModel?

        }

        // The label keeps its previous text when no location has been saved.
        if (location != null) {
            binding.locationNameText.text = location.toString()
        }
        // Read now; the lat_lng write in onLocation's listener only happens after this method has
        // returned.
        val latLng = getLatLng()
        viewModel.getHomeData(latLng.latitude, latLng.longitude)
        viewModel.getPrayerTimes()
    }

    /**
     * Pauses the ad before the superclass call, the reverse of the order in onResume.
     */
    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    /**
     * Restores the standard status bar and toolbar colours, so a Ramadan colour set by setTheme
     * does not carry over to other screens.
     */
    override fun onStop() {
        super.onStop()
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.color_primary)
        (requireActivity() as NamazActivity).binding.toolbar.toolbar.setBackgroundColor(
            requireContext().getColor(R.color.color_primary))
    }

    /**
     * Setup order: location client and observers first, then ads, the location manager and
     * setTheme(null). setTheme(null) applies the saved is_ramadan flag without changing it. Both
     * date texts are filled, one for each theme.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        observeData()
        initAds()
        locationManager = requireActivity().getSystemService(
            Context.LOCATION_SERVICE) as LocationManager
        // If prayerTimes is still empty here, the initProgress call inside setTheme does nothing.
        setTheme(null)
        binding.locationNameLayout.setOnClickListener {
            val intent = Intent(requireContext(), WelcomeActivity::class.java)
            // Opens WelcomeActivity with the extra First set to false.
            intent.putExtra("First", false)
            startActivity(intent)
        }
        binding.nowDateTextview.text = getDateHome()
        binding.ramadanNowDateTextview.text = getDateHome()
        // The overlay makes the whole prayer times area open the prayer times screen.
        binding.prayerTimesClickOverlay.setOnClickListener {
            findNavController().navigate(R.id.nav_pray_time)
        }
    }




    /**
     * Fills the sponsored strip: a horizontal list of contents whose taps open their urls, the
     * sponsor logo with a shimmer placeholder, the slogan, and links for the logo and the show-all
     * button. Null contents or a null logo url skip those parts. Whether the strip is visible is
     * left to setTheme.
     */
    fun setRamadanLayout(sponsoredContentModel: SponsoredContentModel) {
        val HadithLayoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL,
            false
        )
        // The manager is built vertical and switched to horizontal here, so the list scrolls
        // horizontally.
        HadithLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.ramadanLayoutRecyclerview.layoutManager = HadithLayoutManager
        sponsoredContentModel.contents?.let {
            binding.ramadanLayoutRecyclerview.adapter = RamadanAdapter(it,
                {
                    openSponsorUrl(it)

                }
            )
        }
        sponsoredContentModel.logoUrl?.let {
            binding.sponsorLogo.downloadFromUrl(
                it,
                binding.shimmerViewContainer
            )
        }
        binding.ramadanLayoutSponsorText.text = sponsoredContentModel.recipeSlogan
        binding.sponsorLogo.setOnClickListener {
            sponsoredContentModel.logoDeepLink.toString().openBrowser(requireContext())

        }
        binding.ramadanLayoutAll.setOnClickListener {
            sponsoredContentModel.allContentUrl.toString().openBrowser(requireContext())

        }
    }

    /**
     * With null, it reads the saved is_ramadan flag, which is false when prefs are not ready or
     * the flag is unset. With a value, it saves the value by synchronous commit and then applies
     * it. Ramadan mode shows the Ramadan layout, date and countdown views, hides the location name
     * and sets Ramadan colours; standard mode reverses each of these. Both branches rebuild the
     * progress bar.
     */
    fun setTheme(boolean: Boolean?) {
        val isRamadan = if (boolean == null) {
            initializedPrefs()?.getBoolean("is_ramadan", false) == true
        } else {
            initializedPrefs()?.edit(commit = true) {
                putBoolean("is_ramadan", boolean)
            }
            boolean
        }

        if (isRamadan) {
            binding.progressBackground.background =
                requireContext().getDrawable(R.drawable.bg_ramadan_home)
            binding.ramadanLayout.isVisible = true
            binding.nowDateTextview.isVisible = false
            binding.ramadanNowDateTextview.isVisible = true
            binding.ramadanDateView.isVisible = true
            switchTheme(requireContext(), true)
            binding.progress.setBackgroundProgressColor(
                requireContext().getColor(R.color.ramadan_progress_background))
            initProgress()
            // These status bar and toolbar colours are reset to color_primary in onStop.
            requireActivity().window.statusBarColor =
                requireContext().getColor(R.color.ramadan_background)
            (requireActivity() as NamazActivity).binding.toolbar.toolbar.setBackgroundColor(
                requireContext().getColor(R.color.ramadan_background))
            binding.locationNameLayout.isVisible = false
        } else {
            binding.progressBackground.background =
                requireContext().getDrawable(R.drawable.bg_home_top)
            switchTheme(requireContext(), false)
            initProgress()
            binding.progress.setBackgroundProgressColor(
                requireContext().getColor(R.color.standart_progress_color))
            requireActivity().window.statusBarColor = requireContext().getColor(R.color.primary_color)
            (requireActivity() as NamazActivity).binding.toolbar.toolbar.setBackgroundColor(
                requireContext().getColor(R.color.primary_color))
            binding.ramadanLayout.isVisible = false
            binding.nowDateTextview.isVisible = true
            binding.ramadanDateView.isVisible = false
            binding.ramadanNowDateTextview.isVisible = false
            binding.locationNameLayout.isVisible = true
        }
    }

    /**
     * Applies Theme_Ramazan to the given context when darkMode is true, and Theme_Namaz otherwise.
     */
    fun switchTheme(context: Context, darkMode: Boolean) {
        context.setTheme(
            if (darkMode) R.style.Theme_Ramazan else R.style.Theme_Namaz
        )
    }

    // The shared preferences are a lateinit property that may not be set up yet
    private fun initializedPrefs(): SharedPreferences? =
        try {
            prefs
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

    /**
     * The view model emits a string resource id, which is resolved here.
     */
    private fun updateTimeText(@StringRes value: Int) {
        binding.timeText.text = getString(value)
    }

    /**
     * Each remaining-time update also moves the progress bar forward. Before any prayer times
     * exist, getProgressForCurrentTime gives 0f.
     */
    private fun updateRemainingTime(value: String) {
        binding.remainingTime.text = value
        binding.progress.setProgress(getProgressForCurrentTime())
    }

    /**
     * The view is hidden whenever the text is empty.
     */
    private fun updateRemorseText(text: String) {
        binding.remorseText.text = text
        binding.remorseText.isVisible = text.isNotEmpty()
    }

    /**
     * Hours are total hours, not wrapped at 24, so 1 day 2 h 5 min 7 s shows 26, 05, 07; only
     * minutes and seconds wrap at 60.
     */
    private fun showRamadanDuration(duration: Duration) {
        binding.ramadanDateHour.setText(String.format("%02d", duration.toHours()))
        binding.ramadanDateMin.setText(String.format("%02d", duration.toMinutes() % 60))
        binding.ramadanDateSecond.setText(String.format("%02d", duration.seconds % 60))
    }

    /**
     * Inserts the value into the ramadan_date_text format string.
     */
    private fun updateRamadanDateText(value: String) {
        binding.ramadanDateText.text = getString(R.string.ramadan_date_text, value)
    }

    /**
     * Redraws the bar from prayerTimes: markers, a max scale equal to the span from imsak to the
     * last entry, current progress and thickness. Does nothing while the list is empty. It is
     * called from setTheme and from handlePrayerTimesResource.
     */
    fun initProgress() {
        if (prayerTimes.isNotEmpty()) {
            binding.progress.setPositions(getIconPosition())
            // With imsak 05:00 and yatsi 20:15 the scale is 915f, which matches the 915f that
            // getProgressForCurrentTime returns after yatsi.
            binding.progress.setProgressbarMaxscale(getMinutes(prayerTimes[prayerTimes.size - 1].time))
            binding.progress.setProgress(getProgressForCurrentTime())
            binding.progress.setProgressThickness(20f)
        }
    }
}
