/*
 * Shows a list of text entries in one RecyclerView, using the screenType navigation argument to
 * pick a toolbar title and to start one of three ViewModel loads: hadis, verse or prayer. It then
 * observes all three result streams in the same way. LOADING shows a progress dialog, ERROR
 * dismisses it, and SUCCESS dismisses it and sets a new HadisAdapter. Prayer and verse results are
 * first mapped into HadisModel with a null third field, so one adapter type serves all three
 * screens.
 */
package com.lorlemex.norlavik.namazmodule.view.hadis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentHadisBinding
import com.lorlemex.norlavik.namazmodule.model.HadisModel
import com.lorlemex.norlavik.namazmodule.model.PrayerModel
import com.lorlemex.norlavik.namazmodule.model.VerseModel
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.showProgressBarDialog
import com.lorlemex.norlavik.namazmodule.viewModel.HadisViewModel

class HadisFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read only from onViewCreated onward, when the view exists.
     */
    private lateinit var binding:FragmentHadisBinding

    /**
     * Filled from the fragment arguments in onViewCreated and read straight away by the when block
     * below.
     */
    private lateinit var screenType:String

    /**
     * The viewModels() delegate scopes the ViewModel to this fragment, so it outlives view
     * recreation, such as on rotation.
     */
    private val viewModel: HadisViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHadisBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fromBundle returns "Hadis" when the bundle has no screenType key, so a bundle without
        // that key still opens the hadis list.
        arguments?.let {
            screenType = HadisFragmentArgs.fromBundle(it).screenType
        }

        // The match is on exact strings. Any other value sets no title and starts no load, but the
        // observers below are still registered.
        when(screenType){
            "Hadis" -> {
                (activity as? NamazActivity)?.setToolbarTitle(getString(R.string.hadisler))
                viewModel.getHadis()
            }
            "Ayet" -> {
                (activity as? NamazActivity)?.setToolbarTitle(getString(R.string.verses))
                viewModel.getVerse()
            }

            "Dua" ->{
                (activity as? NamazActivity)?.setToolbarTitle(getString(R.string.daily_pray_title))
                viewModel.getDua()
            }
        }
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed rather than when the fragment is.
        observeData()

    }

    private fun observeData(){
        // All three observers write to the same RecyclerView, so whichever stream reports SUCCESS
        // last decides what is shown.
        viewModel.hadisModel.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        dismissProgressBarDialog()
                        val list = resource.data
                        list?.let {
                            // The layout manager and adapter are replaced on every success rather
                            // than updated in place, so a repeated SUCCESS rebuilds the whole
                            // list.
                            binding.hadisRecyclerview.layoutManager = LinearLayoutManager(context)
                            binding.hadisRecyclerview.adapter = HadisAdapter(it, requireActivity())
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

        viewModel.duaModel.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        dismissProgressBarDialog()
                        val data = resource.data
                        data?.let {
                            binding.hadisRecyclerview.layoutManager = LinearLayoutManager(context)
                            // For example, a PrayerModel with pray and praySource becomes
                            // HadisModel(pray, praySource, null), so HadisAdapter needs no
                            // separate prayer type.
                            val transformed = it.map { d -> d.toHadisModel() }
                            binding.hadisRecyclerview.adapter = HadisAdapter(transformed, requireActivity())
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

        viewModel.verseModel.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        dismissProgressBarDialog()
                        val data = resource.data
                        data?.let {
                            binding.hadisRecyclerview.layoutManager = LinearLayoutManager(context)
                            val transformed = it.map { d -> d.toHadisModel() }
                            binding.hadisRecyclerview.adapter = HadisAdapter(transformed, requireActivity())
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

    }

    /**
     * Declared as member extensions, so they can only be called inside this fragment. They fill
     * the third HadisModel field with null.
     */
    fun PrayerModel.toHadisModel(): HadisModel {
        return HadisModel(
            this.pray,
            this.praySource,
            null
        )
    }

    fun VerseModel.toHadisModel(): HadisModel {
        return HadisModel(
            this.verse,
            this.verseSource,
            null
        )
    }

}
