/*
 * Hosts three tabs (pharmacy, hospital, medication reminder) in one container, keeping all three
 * fragments added and switching by hiding and showing them rather than replacing them. onCreate
 * either builds the fragments in one transaction on a fresh start or finds them again by tag after
 * recreation. It then wires each tab click to switchTo, which caps the old fragment at STARTED,
 * resumes the new one, recolours the bars through applyTheme and restarts the ad timer.
 * activeFragment is the shared state that every switch, the pill-tab click and the initial theme
 * choice compare against. Interstitial ads follow the lifecycle: onPause stops them, while
 * onResume and each real tab switch schedule a delayed start.
 */
package com.melvatec.pharmacysubapp.ui.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.databinding.ActivityHealthBinding
import com.melvatec.pharmacysubapp.ui.view.hospital.HospitalFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.MedicationReminderFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderScheduler
import com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyFragment
import com.melvatec.pharmacysubapp.utils.ad.InterstitialAdHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HealthActivity : Hilt_HealthActivity() {

    /**
     * The tags let the restore path find the same fragments again after recreation. The delay is
     * how long a resumed screen waits before periodic ads begin.
     */
    private companion object {
        const val TAG_PHARMACY = "pharmacy"
        const val TAG_HOSPITAL = "hospital"
        const val TAG_PILL = "pill"
        const val INTERSTITIAL_START_DELAY_MS = 2_000L
    }

    private lateinit var binding: ActivityHealthBinding
    private lateinit var pharmacyFragment: Fragment
    private lateinit var hospitalFragment: Fragment
    private lateinit var medicationReminderFragment: Fragment
    /**
     * This is the one fragment left visible and allowed to reach RESUMED; the others stay hidden
     * at STARTED.
     */
    private lateinit var activeFragment: Fragment
    private val interstitialAdHelper = InterstitialAdHelper()
    /**
     * Holds the pending delayed-start coroutine; it is null when nothing is scheduled or after
     * stopInterstitialAds.
     */
    private var startPeriodicAdsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both bars are transparent, so content draws behind them; applySystemBarInsets then pads
        // the root for the navigation bar.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        binding = ActivityHealthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applySystemBarInsets()
        // Runs on every onCreate, including recreation, not only on a fresh start.
        MedicationReminderScheduler.syncNextSevenDays(this)
        val initialTab = getInitialTab()

        // After recreation the FragmentManager restores the added fragments itself, so they are
        // only created and added when there is no saved state.
        if (savedInstanceState == null) {
            pharmacyFragment = PharmacyFragment()
            hospitalFragment = HospitalFragment()
            medicationReminderFragment =
                MedicationReminderFragment.newInstance(getMedicationReminderScheduledAt())
            activeFragment = when (initialTab) {
                NavTab.PHARMACY -> pharmacyFragment
                NavTab.HOSPITAL -> hospitalFragment
                NavTab.PILL_REMINDER -> medicationReminderFragment
            }

            // All tabs are added once; inactive ones stay hidden and capped at STARTED
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, medicationReminderFragment, TAG_PILL).apply {
                    if (activeFragment != medicationReminderFragment) hide(medicationReminderFragment)
                    setMaxLifecycle(
                        medicationReminderFragment,
                        if (activeFragment == medicationReminderFragment) Lifecycle.State.RESUMED else Lifecycle.State.STARTED
                    )
                }
                .add(R.id.fragmentContainer, hospitalFragment, TAG_HOSPITAL).apply {
                    if (activeFragment != hospitalFragment) hide(hospitalFragment)
                    setMaxLifecycle(
                        hospitalFragment,
                        if (activeFragment == hospitalFragment) Lifecycle.State.RESUMED else Lifecycle.State.STARTED
                    )
                }
                .add(R.id.fragmentContainer, pharmacyFragment, TAG_PHARMACY).apply {
                    if (activeFragment != pharmacyFragment) hide(pharmacyFragment)
                    setMaxLifecycle(
                        pharmacyFragment,
                        if (activeFragment == pharmacyFragment) Lifecycle.State.RESUMED else Lifecycle.State.STARTED
                    )
                }
                .setPrimaryNavigationFragment(activeFragment)
                .commit()
        } else {
            pharmacyFragment =
                supportFragmentManager.findFragmentByTag(TAG_PHARMACY) ?: PharmacyFragment()
            hospitalFragment =
                supportFragmentManager.findFragmentByTag(TAG_HOSPITAL) ?: HospitalFragment()
            medicationReminderFragment =
                supportFragmentManager.findFragmentByTag(TAG_PILL)
                    ?: MedicationReminderFragment()
            // The active fragment is the first non-hidden one in manager order; if every fragment
            // is hidden, pharmacy is used.
            activeFragment = supportFragmentManager.fragments.firstOrNull { fragment ->
                !fragment.isHidden
            } ?: pharmacyFragment
        }

        binding.tabPharmacy.setOnClickListener {
            switchTo(pharmacyFragment, NavTab.PHARMACY)
        }

        binding.tabHospital.setOnClickListener {
            switchTo(hospitalFragment, NavTab.HOSPITAL)
        }

        // popToHomeFromBottomNavigation runs even when the pill tab is already active, so tapping
        // it again returns that tab to its home screen.
        binding.tabPillReminder.setOnClickListener {
            if (activeFragment != medicationReminderFragment) {
                switchTo(medicationReminderFragment, NavTab.PILL_REMINDER)
            } else {
                applyTheme(NavTab.PILL_REMINDER)
            }
            (medicationReminderFragment as? MedicationReminderFragment)?.popToHomeFromBottomNavigation()
        }

        // The theme is derived from activeFragment rather than the intent, so a restored activity
        // is recoloured to match whichever tab survived.
        applyTheme(
            when (activeFragment) {
                hospitalFragment -> NavTab.HOSPITAL
                medicationReminderFragment -> NavTab.PILL_REMINDER
                else -> NavTab.PHARMACY
            }
        )
    }

    override fun onDestroy() {
        // The pending job is cancelled before the helper's cleanup.
        startPeriodicAdsJob?.cancel()
        interstitialAdHelper.cleanup()
        super.onDestroy()
    }

    /**
     * Ads stop before the activity leaves RESUMED.
     */
    override fun onPause() {
        stopInterstitialAds()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        restartInterstitialAds()
    }

    private fun switchTo(target: Fragment, tab: NavTab) {
        // Tapping the current tab only reapplies the theme: no transaction runs and the ad timer
        // is not reset.
        if (target == activeFragment) {
            applyTheme(tab)
            return
        }
        // commit() is asynchronous, but activeFragment is updated immediately below, so a quick
        // second tap already compares against the new target.
        supportFragmentManager.beginTransaction()
            .hide(activeFragment)
            .setMaxLifecycle(activeFragment, Lifecycle.State.STARTED)
            .show(target)
            .setMaxLifecycle(target, Lifecycle.State.RESUMED)
            .setPrimaryNavigationFragment(target)
            .commit()
        activeFragment = target
        applyTheme(tab)
        // Each real tab change restarts the full start delay.
        restartInterstitialAds()
    }

    private fun applyTheme(tab: NavTab) {
        val tabColor = when (tab) {
            NavTab.PHARMACY -> getColor(R.color.appbar)
            NavTab.HOSPITAL -> getColor(R.color.hospitalAppbar)
            NavTab.PILL_REMINDER -> getColor(R.color.pillReminderPrimary)
        }
        // The status bar and the navigation card share the same tab colour.
        window.statusBarColor = tabColor
        binding.bottomNavigationCard.setCardBackgroundColor(tabColor)
        // All three tabs are restyled on each call, so the previous selection's highlight is
        // cleared.
        styleTab(binding.tabPharmacy, selected = tab == NavTab.PHARMACY, color = tabColor)
        styleTab(binding.tabHospital, selected = tab == NavTab.HOSPITAL, color = tabColor)
        styleTab(binding.tabPillReminder, selected = tab == NavTab.PILL_REMINDER, color = tabColor)
    }

    private fun styleTab(view: View, selected: Boolean, color: Int) {
        view.background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.health_nav_item_radius)
            setColor(
                if (selected) blendColor(color, 0.20f) else Color.TRANSPARENT
            )
        }
        // Unselected tabs are faintly dimmed, while the selected tab keeps full opacity.
        view.alpha = if (selected) 1.0f else 0.92f
    }

    /**
     * This is public so other code can hide the navigation; GONE also removes the card's layout
     * space.
     */
    fun setBottomNavigationVisible(visible: Boolean) {
        binding.bottomNavigationCard.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Each channel is scaled by (1 - factor) and truncated. For example, with factor 0.20, a red
     * of 200 becomes 160 and 255 becomes 204. Color.rgb always yields an opaque colour.
     */
    private fun blendColor(color: Int, darkenFactor: Float): Int {
        val red = (Color.red(color) * (1 - darkenFactor)).toInt()
        val green = (Color.green(color) * (1 - darkenFactor)).toInt()
        val blue = (Color.blue(color) * (1 - darkenFactor)).toInt()
        return Color.rgb(red, green, blue)
    }

    private fun getInitialTab(): NavTab {
        // Only the exact value "medicationReminder" opens the pill tab; a missing extra or any
        // other value gives pharmacy.
        return if (intent.getStringExtra("target") == "medicationReminder") {
            NavTab.PILL_REMINDER
        } else {
            NavTab.PHARMACY
        }
    }

    private fun getMedicationReminderScheduledAt(): Long {
        return intent.getLongExtra("scheduledAt", -1L)
    }

    private fun applySystemBarInsets() {
        val rootView = binding.root
        // Only the navigation-bar insets are applied, and the top padding is 0, so content still
        // extends under the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(
                navigationBars.left,
                0,
                navigationBars.right,
                navigationBars.bottom
            )
            // The insets are returned as received, so child views also get them.
            insets
        }
        // This forces the listener to run even if insets were already dispatched before it was
        // set.
        ViewCompat.requestApplyInsets(binding.root)
    }

    private enum class NavTab {
        PHARMACY, HOSPITAL, PILL_REMINDER
    }

    private fun restartInterstitialAds() {
        // Stopping first leaves at most one pending start job.
        stopInterstitialAds()
        // The state is still STARTED during onResume, so scheduling is allowed from STARTED; ads
        // only start once resumed, so a tab switch made while paused leaves them stopped until
        // onResume.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // The job lives in lifecycleScope, so it is also cancelled when the activity is destroyed.
        startPeriodicAdsJob = lifecycleScope.launch {
            delay(INTERSTITIAL_START_DELAY_MS)
            // The state is rechecked after the delay, so ads start only if the activity is still
            // resumed when the delay ends.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                interstitialAdHelper.startPeriodicAds(this@HealthActivity)
            }
        }
    }

    private fun stopInterstitialAds() {
        startPeriodicAdsJob?.cancel()
        startPeriodicAdsJob = null
        interstitialAdHelper.stopPeriodicAds()
    }
}
