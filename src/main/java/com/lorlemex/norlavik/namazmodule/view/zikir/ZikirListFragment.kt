/*
 * Reads a JSON list of zikir entries from shared preferences, sorts it newest first by updateTime,
 * and uses it to fill the today, total and target counters and a shortcut to the most recent
 * entry. Ready-made dhikr categories come from ZikirViewModel: getDhikrTypes feeds
 * handleZikirListResource, which fills a recycler view, and a tapped category opens a bottom sheet
 * whose item click goes to the counting screen. onViewCreated parses the list and then either
 * redirects or wires listeners and observers. onResume parses it again and recomputes the counters
 * each time the fragment comes back.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import a.AppUtils
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.Navigation
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentZikirListBinding
import com.lorlemex.norlavik.namazmodule.model.ZikirMainModel
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.dimBehindOnStart
import com.lorlemex.norlavik.namazmodule.view.base.dismissProgressBarDialog
import com.lorlemex.norlavik.namazmodule.view.base.showDialogFragment
import com.lorlemex.norlavik.namazmodule.view.base.showProgressBarDialog
import com.lorlemex.norlavik.namazmodule.viewModel.ZikirViewModel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

class ZikirListFragment : BaseFragment() {

    private lateinit var binding: FragmentZikirListBinding
    private val viewModel: ZikirViewModel by viewModels()

    /**
     * Sums built from myZikirList in onResume, which sets them to zero first so a later resume
     * does not add onto earlier sums.
     */
    private var total = 0
    private var today = 0
    private var target = 0

    /**
     * Sorted newest first, so index 0 is the entry used as the last zikir; it is replaced on each
     * successful read of preferences.
     */
    var myZikirList: ArrayList<ZikirModel> = arrayListOf()

    /**
     * Both branches give a year-month-day string, which is compared against each entry's today
     * field when summing today's count.
     */
    fun getTodayString(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        LocalDate.now().toString()
    } else {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentZikirListBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs on every return to the fragment, so counts changed on other screens show up here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getDhikrTypes()

        total = 0
        today = 0
        target = 0

        try {
            // A missing key gives the empty default, which falls through to an empty list.
            val json = AppUtils.prefs.getString("zikir_list", "")
            val list = if (!json.isNullOrEmpty()) {
                val gson = com.google.gson.Gson()
                val type = object : com.google.gson.reflect.TypeToken<ArrayList<ZikirModel>>() {}.type
                try {
                    val parsed = gson.fromJson<ArrayList<ZikirModel>>(json, type) ?: arrayListOf()
                    // If the first element comes back as a generic map, each element is turned
                    // back into JSON and parsed again as ZikirModel, so later field reads work.
                    if (parsed.isNotEmpty() && (parsed[0] as Any?) is Map<*, *>) {
                        arrayListOf<ZikirModel>().apply {
                            parsed.forEach { item -> 
                                add(gson.fromJson(gson.toJson(item), ZikirModel::class.java))
                            }
                        }
                    } else {
                        parsed
                    }
                } catch (e: Exception) {
                    // Malformed JSON gives an empty list instead of breaking the screen.
                    arrayListOf()
                }
            } else {
                arrayListOf()
            }
            // Example: updateTime values 5, 9 and 2 sort to 9, 5, 2, so the entry with 9 becomes
            // the last zikir.
            myZikirList = list.sortedByDescending { it.updateTime }
                .toCollection(arrayListOf())
        } catch (e: Exception) {
            // Any other failure, such as reading preferences, overwrites the stored list with an
            // empty one.
            saveZikirList(arrayListOf())
        }

        // Example: totals 10 and 4, one entry dated today with todayCount 3, targets null and 33
        // give total 14, today 3 and target 133, because a null target counts as 100.
        myZikirList.forEach {
            total += it.total ?: 0
            if (it.today == getTodayString()) today += it.todayCount ?: 0
            target += it.target ?: 100
        }
        // With entries, the card shows the newest title and a continue button. With none, the add
        // button is hidden and the main button becomes an add button.
        if (myZikirList.isNotEmpty()) {
            val lastZikir = myZikirList.firstOrNull()
            binding.zikirTitle.text = getString(R.string.last_zikir)
            binding.lastZikirTextView.text = lastZikir?.title
            binding.continueButton.visibility = View.VISIBLE
            binding.continueButton.setOnClickListener {
                onContinueClick(
                    lastZikir
                )
            }
        } else {
            binding.addZikirButton.visibility = View.GONE
            binding.zikirButton.text = getString(R.string.add_zikir)
            binding.zikirButton.setIconResource(R.drawable.ic_plus)
        }

        binding.todayCount.text = today.toString()
        binding.totalCount.text = total.toString()
        binding.targetCount.text = target.toString()
    }


    /**
     * zikir may be null, and the same action is used with null for the quick counter card.
     */
    private fun onContinueClick(zikir: ZikirModel?) {

        Navigation.findNavController(requireView())
            .navigate(
                ZikirListFragmentDirections
                    .actionNavZikirToZikirFragment(zikir)
            )
    }

    /**
     * Parses the stored list the same way as onResume, so the redirect check below sees current
     * data before onResume runs.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val isLastZikir = arguments?.getBoolean("isLastZikir") ?: false
        
        try {
            val json = AppUtils.prefs.getString("zikir_list", "")
            val list = if (!json.isNullOrEmpty()) {
                val gson = com.google.gson.Gson()
                val type = object : com.google.gson.reflect.TypeToken<ArrayList<ZikirModel>>() {}.type
                try {
                    val parsed = gson.fromJson<ArrayList<ZikirModel>>(json, type) ?: arrayListOf()
                    if (parsed.isNotEmpty() && (parsed[0] as Any?) is Map<*, *>) {
                        arrayListOf<ZikirModel>().apply {
                            parsed.forEach { item -> 
                                add(gson.fromJson(gson.toJson(item), ZikirModel::class.java))
                            }
                        }
                    } else {
                        parsed
                    }
                } catch (e: Exception) {
                    arrayListOf()
                }
            } else {
                arrayListOf()
            }
            myZikirList = list.sortedByDescending { it.updateTime }
                .toCollection(arrayListOf())
        } catch (e: Exception) {
            saveZikirList(arrayListOf())
        }
        
        // Redirects only when the caller asked for it and there is an entry to open. Otherwise
        // listeners and observers are set up, so a redirected view gets neither.
        if (isLastZikir && myZikirList.isNotEmpty()) {
            // Clear the argument so it doesn't trigger again
            arguments?.clear()
            // Navigate to the last zikir
            Navigation.findNavController(requireView())
                .navigate(ZikirListFragmentDirections.actionNavZikirToZikirFragment(myZikirList.firstOrNull()))
        } else {
            viewModel.getDhikrTypes()
            binding.zikirButton.setOnClickListener {
                onMyZikirClick(it)
            }
            binding.addZikirButton.setOnClickListener {
                showAddZikirDialog(it)
            }
            // Passing null opens the counting screen without a stored entry.
            binding.anlikZikirCardview.setOnClickListener {
                Navigation.findNavController(requireView())
                    .navigate(ZikirListFragmentDirections.actionNavZikirToZikirFragment(null))
            }
            observeData()
        }
    }

    /**
     * Writes the whole list as JSON under the same key onResume reads; commit writes synchronously
     * on the calling thread.
     */
    private fun saveZikirList(it: ArrayList<ZikirModel>) {
        // Skipped while the preferences are not initialized yet
        val prefs = try {
            AppUtils.prefs
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (prefs != null) {
            val json = com.google.gson.Gson().toJson(it)
            prefs.edit().apply {
                putString("zikir_list", json)
                commit()
            }
        }
    }

    /**
     * With stored entries this opens the my-zikir screen. With none it opens the same add dialog
     * as showAddZikirDialog.
     */
    fun onMyZikirClick(view: View) {
        if (myZikirList.isNotEmpty()) {
            Navigation.findNavController(requireView())
                .navigate(ZikirListFragmentDirections.actionNavZikirToMyZikirFragment())
        } else {
            // onAddItem is the dialog's callback and sends the created entry straight to the
            // counting screen; the trailing lambda does nothing.
            val zikirDialog = EditZikirFragment(null, this::onAddItem) {}
            zikirDialog.dimBehindOnStart(0.5f)
            requireActivity().supportFragmentManager.showDialogFragment(zikirDialog)
        }
    }

    fun showAddZikirDialog(view: View) {
        val zikirDialog = EditZikirFragment(null, this::onAddItem) {}
        zikirDialog.dimBehindOnStart(0.5f)
        requireActivity().supportFragmentManager.showDialogFragment(zikirDialog)
    }

    /**
     * Passed to ZikirMainAdapter as its click callback, so a tapped category opens its bottom
     * sheet.
     */
    fun showZikirSheet(zikirMainModel: ZikirMainModel) {
        val zikirSheet = ZikirListBottomSheet(zikirMainModel, this::onZikirItemClick)
        requireActivity().supportFragmentManager.showDialogFragment(zikirSheet)
    }

    /**
     * Among the navigation paths in this fragment, only this one, reached from a bottom sheet,
     * calls viewModel.clear before leaving.
     */
    fun onZikirItemClick(zikirModel: ZikirModel) {
        viewModel.clear()
        Navigation.findNavController(requireView())
            .navigate(
                ZikirListFragmentDirections
                    .actionNavZikirToZikirFragment(zikirModel)
            )
    }

    fun onAddItem(zikir: ZikirModel) {
        Navigation.findNavController(requireView())
            .navigate(
                ZikirListFragmentDirections
                    .actionNavZikirToZikirFragment(zikir)
            )
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed. They
     * are registered only on the non-redirect path of onViewCreated.
     */
    fun observeData() {
        viewModel.zikirTypes.observe(viewLifecycleOwner, this::handleZikirListResource)
        viewModel.zikirList.observe(viewLifecycleOwner, this::handleMainResource)
    }

    /**
     * A null result is ignored. LOADING shows the progress dialog, while SUCCESS and ERROR dismiss
     * it. SUCCESS with non-null data also opens a bottom sheet for that category.
     */
    fun handleMainResource(result: Resource<ZikirMainModel>?) {
        result?.run {
            when (status) {
                Status.LOADING -> {
                    showProgressBarDialog(requireContext())
                }

                Status.SUCCESS -> {
                    dismissProgressBarDialog()
                    data?.let {
                        val zikirSheet = ZikirListBottomSheet(it, this@ZikirListFragment::onZikirItemClick)
                        requireActivity().supportFragmentManager.showDialogFragment(zikirSheet)
                    }
                }

                Status.ERROR -> {
                    dismissProgressBarDialog()
                }
            }
        }
    }

    /**
     * Each SUCCESS with data sets a new layout manager and a new adapter. A null result is
     * ignored, and LOADING and ERROR only toggle the progress dialog.
     */
    fun handleZikirListResource(result: Resource<List<ZikirMainModel>>?) {
        result?.run {
            when (status) {
                Status.LOADING -> {
                    showProgressBarDialog(requireContext())
                }

                Status.SUCCESS -> {
                    dismissProgressBarDialog()
                    data?.let {
                        binding.readyZikirRecyclerview.layoutManager = LinearLayoutManager(context)
                        binding.readyZikirRecyclerview.adapter =
                            ZikirMainAdapter(it, requireActivity(), this@ZikirListFragment::showZikirSheet)
                    }
                }

                Status.ERROR -> {
                    dismissProgressBarDialog()
                }
            }
        }
    }
}
