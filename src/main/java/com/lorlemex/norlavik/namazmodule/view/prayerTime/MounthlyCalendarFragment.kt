/*
 * Shows the monthly prayer-time list. Once the view exists, it asks PrayerTimeViewModel to load
 * the list, observes prayerTimeList for Resource updates and mounts a banner ad. A LOADING update
 * shows a progress dialog, and SUCCESS or ERROR dismisses it. A SUCCESS update that carries data
 * rebuilds the RecyclerView with a new MounthlyCalendarAdapter. The binding is set in
 * onCreateView, so it exists before onViewCreated starts the loading, the observing and the ads,
 * all of which use it.
 */
package com.lorlemex.norlavik.namazmodule.view.prayerTime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.lorlemex.norlavik.namazmodule.databinding.FragmentMountlyCalendarBinding
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdCategory
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdUnitType
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdvertisementManager
import com.lorlemex.norlavik.namazmodule.view.base.createAdView
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.setTest
import com.lorlemex.norlavik.namazmodule.view.base.showProgressBarDialog
import com.lorlemex.norlavik.namazmodule.viewModel.PrayerTimeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MounthlyCalendarFragment : Hilt_MounthlyCalendarFragment() {
    private val viewModel by viewModels<PrayerTimeViewModel>()
    private lateinit var binding: FragmentMountlyCalendarBinding
    private fun initAds() {
        setTest(requireActivity().contentResolver)
        val adView = requireActivity().createAdView(
            AdSize.BANNER,
            AdvertisementManager.getAdUnit(AdUnitType.STICKY)
        )
        // Empties the container so the new banner becomes its only child.
        binding.adViewContainer.removeAllViews()
        binding.adViewContainer.addView(adView)
        this.adView = adView
        adView.loadAd(AdvertisementManager.handleAdRequest(AdCategory.DINI_TAKVIM))
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The container is made visible only after an ad loads, so a failed request leaves
                // the container with the visibility the layout gave it.
                binding.adViewContainer.isVisible = true
            }
        }
    }

    private fun handleResource(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dismissProgressBarDialog()
                // When a SUCCESS update carries null data, setData is skipped and the list already
                // shown stays.
                val data = resource.data as List<PrayerTimeModel>?
                data?.let { setData(it) }
            }

            Status.ERROR -> {
                dismissProgressBarDialog()
            }

            Status.LOADING -> requireContext().showProgressBarDialog()
        }
    }

    fun observeData() {
        // Because the observer is bound to viewLifecycleOwner, LiveData stops delivering updates
        // once the view is destroyed.
        viewModel.prayerTimeList.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                handleResource(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMountlyCalendarBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested before observing starts; LiveData hands its latest value to a new
        // observer, so a result posted in between is still handled.
        viewModel.getPrayerTimeList()
        observeData()
        initAds()
    }

    /**
     * Each call installs a fresh layout manager and adapter, which replaces the list shown before;
     * an empty list gives an empty RecyclerView.
     */
    fun setData(list: List<PrayerTimeModel>) {
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = MounthlyCalendarAdapter(list)
    }
}
