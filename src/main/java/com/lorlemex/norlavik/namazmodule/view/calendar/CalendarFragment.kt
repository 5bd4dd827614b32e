/*
 * Shows the religious calendar screen, with a sticky banner ad under it. Once the view exists,
 * onViewCreated asks CalendarViewModel for the calendar and then observes its calendarModel, whose
 * Resource status drives a progress dialog and, on success, fills calendarComponent. Ad setup runs
 * last, after the view binding is ready. The binding is lateinit and only set in onCreateView, so
 * every method here must run after that callback.
 */
package com.lorlemex.norlavik.namazmodule.view.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.lorlemex.norlavik.namazmodule.databinding.FragmentCalendarBinding
import com.lorlemex.norlavik.namazmodule.model.CalendarModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdCategory
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdUnitType
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdvertisementManager
import com.lorlemex.norlavik.namazmodule.view.base.createAdView
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.setTest
import com.lorlemex.norlavik.namazmodule.view.base.showProgressBarDialog
import com.lorlemex.norlavik.namazmodule.viewModel.CalendarViewModel

class CalendarFragment : BaseFragment() {
    private lateinit var binding: FragmentCalendarBinding

    private val viewModel: CalendarViewModel by viewModels()

    private fun initAds() {
        // setTest is called with the activity's content resolver both before and after the ad
        // request is made.
        setTest(requireActivity().contentResolver)
        val adView = requireActivity().createAdView(AdSize.BANNER, AdvertisementManager.getAdUnit(AdUnitType.STICKY))
        // Empties the container first, so running initAds again leaves only one banner rather than
        // stacking them.
        binding.adViewContainer.removeAllViews() // Clear old ads
        binding.adViewContainer.addView(adView)
        // Keeps the banner in the adView property inherited from BaseFragment.
        this.adView = adView
        adView.loadAd(AdvertisementManager.handleAdRequest(AdCategory.DINI_TAKVIM))
        setTest(requireActivity().contentResolver)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The container is shown only after an ad has loaded; if no ad loads, it keeps
                // whatever visibility the layout gives it.
                binding.adViewContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null resource is ignored. LOADING opens the progress dialog, and SUCCESS and ERROR both
     * close it. Only SUCCESS with non-null data passes the list, the activity's fragment manager
     * and true to calendarComponent.setData; ERROR shows nothing to the user.
     */
    private fun handleResourceChanged(resource: Resource<List<CalendarModel?>>?) {
        resource?.let {
            when (it.status) {
                Status.LOADING -> {
                    requireContext().showProgressBarDialog()
                }

                Status.SUCCESS -> {
                    dismissProgressBarDialog()
                    it.data?.let {
                        binding.calendarComponent.setData(it, requireActivity().supportFragmentManager, true)
                    }
                }

                Status.ERROR -> {
                    dismissProgressBarDialog()
                }
            }
        }
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so
        // handleResourceChanged never touches binding after the view is destroyed.
        viewModel.calendarModel.observe(viewLifecycleOwner, this::handleResourceChanged)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCalendarBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getCalendar()
        observeData()
        initAds()
    }
}
