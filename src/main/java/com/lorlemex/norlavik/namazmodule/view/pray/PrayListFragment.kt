/*
 * Shows a list of prayer entries from PrayViewModel above a sticky banner ad. When its view is
 * created, it asks the view model for the list, watches the result and then sets up the ad. The
 * status of each result shows or hides a progress dialog. On success, it fills a RecyclerView
 * whose item callback navigates to the item screen with the chosen model, its name as title and
 * its position.
 */
package com.lorlemex.norlavik.namazmodule.view.pray

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.Navigation
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.lorlemex.norlavik.namazmodule.databinding.FragmentPrayListBinding
import com.lorlemex.norlavik.namazmodule.model.PrayMainModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.createAdView
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.setTest
import com.lorlemex.norlavik.namazmodule.view.base.showProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdCategory
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdUnitType
import com.lorlemex.norlavik.namazmodule.view.base.adversitement.AdvertisementManager
import com.lorlemex.norlavik.namazmodule.viewModel.PrayViewModel

class PrayListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, and every later step uses it, so touching it before then throws.
     */
    private lateinit var binding: FragmentPrayListBinding
    private val viewModel: PrayViewModel by viewModels()

    /**
     * Builds a banner for the STICKY ad unit, puts it in the container, keeps a reference in the
     * inherited adView property and loads a request for the DUALAR category.
     */
    private fun initAds() {

        requireActivity().contentResolver.setTest()

        val adSize = AdSize.BANNER // Banner boyutu
        val adView = requireActivity().createAdView(
            adSize, AdvertisementManager.getAdUnit(
                AdUnitType.STICKY
            )
        ) // Banner oluştur

        binding.adViewContainer.removeAllViews() // Önceki banner'ları temizle
        binding.adViewContainer.addView(adView) // Banner'ı container'a ekle
        this.adView = adView

        val adRequest = AdvertisementManager.handleAdRequest(category = AdCategory.DUALAR)
        adView.loadAd(adRequest) // Banner'ı yükle
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The container becomes visible only after an ad actually loads, so a failed load
                // changes nothing on screen.
                binding.adViewContainer.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun observeData() {
        // Tied to the view lifecycle, so the observer goes away with the view, and a recreated
        // view does not stack a second one.
        viewModel.prayResult.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                handleResource(resource)
            }
        }
    }

    /**
     * A null resource is ignored. ERROR only closes the dialog and leaves whatever list was there
     * before, and so does SUCCESS with null data.
     */
    private fun handleResource(data: Resource<List<PrayMainModel>>?) {
        data?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissProgressBarDialog()
                    data.data?.let { prayMainList ->
                        binding.prayRecyclerview.layoutManager = LinearLayoutManager(context)
                        binding.prayRecyclerview.adapter =
                            PrayMainAdapter(prayMainList, requireActivity()) { model, index ->
                                openPrayItem(model, index)
                            }
                    }
                }

                Status.ERROR -> {
                    dismissProgressBarDialog()
                }

                Status.LOADING -> {
                    showProgressBarDialog(requireContext())
                }
            }
        }
    }

    /**
     * The showBackButton argument is not passed, so the item screen receives only the model, title
     * and index.
     */
    internal fun openPrayItem(model: PrayMainModel, index: Int) {
        Navigation.findNavController(requireView())
            .navigate(
                PrayListFragmentDirections.actionNavPrayersToPrayItemFragment(
                    prayMainModel = model,
                    title = model.name,
                    index = index
                )
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, and the root is returned as the fragment's view.
        binding =
            FragmentPrayListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so coming back from the item screen requests the list again
        // before the observer and the ad are set up.
        viewModel.getPrayList()
        observeData()
        initAds()
    }
}
