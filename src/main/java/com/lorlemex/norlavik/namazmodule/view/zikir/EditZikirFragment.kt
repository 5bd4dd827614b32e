/*
 * Shows a bottom sheet form for adding a new zikir or editing an existing one, and keeps the
 * stored zikir list in step with it. The list is held as one JSON array under the "zikir_list" key
 * of AppUtils.prefs, and entries are matched by id. onViewCreated fixes zikirModel and newZikir
 * before setupUI and setupClickListeners run, and both of those read that state. Save checks the
 * form with zikirControl, writes the model into the stored list, then calls completeListener.
 * Delete drops the entry from the stored list, then calls removeListener.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import a.AppUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.edit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentEditZikirBinding
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import com.lorlemex.norlavik.namazmodule.view.base.showErrorDialog
import java.util.UUID

/**
 * A null zikirModel starts a new zikir. completeListener gets the saved model, and removeListener
 * runs only after a delete.
 */
class EditZikirFragment(
    var zikirModel: ZikirModel? = null,
    val completeListener: (model: ZikirModel) -> Unit = {},
    val removeListener: () -> Unit = {},
) : Hilt_EditZikirFragment() {

    private lateinit var binding: FragmentEditZikirBinding
    // Set in onViewCreated. setupUI uses it to choose between the cancel and delete buttons and
    // between the add and edit texts.
    private var newZikir: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its zikir and callbacks were never
        // saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditZikirBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Get the actual window height
     */
    private val windowHeight: Int
        get() {
            return DisplayMetrics().also {
                requireActivity().windowManager.defaultDisplay.getMetrics(it)
            }.heightPixels
        }

    /**
     * Expands the bottom sheet and prepares the zikir form
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast and let mean that if this view is not found, the sheet keeps its default
        // state.
        val bottomSheet = dialog?.findViewById<View>(selsano.view.R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                // 3 = expanded state
                state = 3
            }
        }

        if (zikirModel == null) {
            newZikir = true
            // The id is the Int hash of a random UUID. Save and delete find the stored entry by
            // this id, so it must not change while the sheet is open.
            zikirModel = ZikirModel(
                UUID.randomUUID().hashCode(),
                "",
                "",
                "",
                "",
                0,
                "",
                "Ascending",
                ""
            )
        } else {
            newZikir = false
        }
        // This must run after zikirModel is set, because setupUI fills the fields from it and
        // reads newZikir.
        setupUI()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.saveButton.setOnClickListener { view ->
            zikirModel?.apply {
                // The typed values are written into the model before validation, so the caller's
                // model holds them even when zikirControl rejects the form. Target text that is
                // not an integer becomes 0.
                title = binding.nameEditText.text.toString()
                target = binding.targetEditText.text.toString().toIntOrNull() ?: 0
                description = binding.intentEditText.text.toString()

                if (zikirControl()) {
                    val sharedPrefs = AppUtils.prefs
                    val zikirListJson = sharedPrefs.getString("zikir_list", "")
                    // A missing or empty key starts an empty list.
                    val zikirList = if (zikirListJson.isNullOrEmpty()) {
                        ArrayList<ZikirModel>()
                    } else {
                        try {
                            val gson = Gson()
                            val zikirListType = object : TypeToken<ArrayList<ZikirModel>>() {}.type
                            // Any exception thrown while parsing yields an empty list.
                            val rawList = gson.fromJson<ArrayList<Any?>?>(zikirListJson, zikirListType) ?: ArrayList()
                            // Convert LinkedTreeMap to ZikirModel
                            if (rawList.isNotEmpty() && rawList[0] is Map<*, *>) {
                                // Elements that come back as maps are turned into ZikirModel by
                                // writing each one back to JSON and reading it as ZikirModel.
                                ArrayList(rawList.map { item ->
                                    val json = gson.toJson(item)
                                    gson.fromJson(json, ZikirModel::class.java)
                                })
                            } else {
                                @Suppress("UNCHECKED_CAST")
                                rawList as? ArrayList<ZikirModel> ?: ArrayList()
                            }
                        } catch (e: Exception) {
                            ArrayList<ZikirModel>()
                        }
                    }
                    // An existing entry with the same id is removed and this model is appended, so
                    // an edited zikir moves to the end. For example, [1, 2, 3] with 2 edited
                    // becomes [1, 3, 2].
                    val existingItem = zikirList.find { it.id == id }
                    existingItem?.let { zikirList.remove(it) }
                    zikirList.add(this)
                    if (sharedPrefs != null) {
                        val json = Gson().toJson(zikirList)
                        // commit = true writes synchronously, so the new list is stored before
                        // completeListener runs.
                        sharedPrefs.edit(commit = true) { putString("zikir_list", json) }
                    }
                    completeListener(this)
                    dismiss()
                }
            }
        }

        binding.closeImage.setOnClickListener {
            dismiss()
        }

        // Deleting is behind a confirmation dialog. Its first callback rewrites the stored list
        // without this zikir's id.
        binding.deleteButton.setOnClickListener { view ->
            requireContext().showErrorDialog(
                {
                    val sharedPrefs = AppUtils.prefs
                    val zikirListJson = sharedPrefs.getString("zikir_list", "")
                    val zikirList = if (zikirListJson.isNullOrEmpty()) {
                        ArrayList<ZikirModel>()
                    } else {
                        try {
                            val gson = Gson()
                            val zikirListType = object : TypeToken<ArrayList<ZikirModel>>() {}.type
                            val rawList = gson.fromJson<ArrayList<Any?>?>(zikirListJson, zikirListType) ?: ArrayList()
                            // Convert LinkedTreeMap to ZikirModel
                            if (rawList.isNotEmpty() && rawList[0] is Map<*, *>) {
                                ArrayList(rawList.map { item ->
                                    val json = gson.toJson(item)
                                    gson.fromJson(json, ZikirModel::class.java)
                                })
                            } else {
                                @Suppress("UNCHECKED_CAST")
                                rawList as? ArrayList<ZikirModel> ?: ArrayList()
                            }
                        } catch (e: Exception) {
                            ArrayList<ZikirModel>()
                        }
                    }

                    // If no entry has this id, the list is written back unchanged.
                    val existingItem = zikirList.find { it.id == zikirModel?.id }
                    existingItem?.let { zikirList.remove(it) }

                    if (sharedPrefs != null) {
                        val json = Gson().toJson(zikirList)
                        sharedPrefs.edit(commit = true) { putString("zikir_list", json) }
                    }
                    // The sheet is dismissed first, then removeListener runs.
                    dismiss()
                    removeListener()
                }, { }, getString(R.string.zikir_delete), R.drawable.ic_trash, getString(R.string.sil), getString(R.string.vazgec)
            )

        }

        // Closing an unsaved new zikir asks for confirmation. Confirming only dismisses the sheet
        // and nothing is stored.
        binding.cancelButton.setOnClickListener { view ->
            requireContext().showErrorDialog(
                {
                    dismiss()
                }, { }, getString(R.string.zikir_close), R.drawable.ic_info, getString(R.string.closed), getString(R.string.vazgec)
            )
        }
    }

    private fun setupUI() {
        zikirModel?.let {
            // The watchers are added before setText below, so filling the saved text already
            // updates the "n/24" and "n/100" counters.
            binding.nameEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val suffix = "${s?.length ?: 0}/24"
                    binding.nameTextInputLayout.suffixText = suffix
                }
            })
            binding.intentEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val suffix = "${s?.length ?: 0}/100"
                    binding.intentTextInputLayout.suffixText = suffix
                }
            })
            binding.nameEditText.setText(it.title)
            // A target of 0, as every new zikir has, leaves the field empty.
            if (it.target != 0 && it.target != null) binding.targetEditText.setText(it.target.toString())
            binding.intentEditText.setText(it.description)
        }
        // INVISIBLE hides a button but keeps its space, so the layout is the same in both modes.
        if (newZikir) {
            binding.cancelButton.visibility = View.VISIBLE
            binding.deleteButton.visibility = View.INVISIBLE
            binding.titleTextview.text = getString(R.string.add_zikir_title)
            binding.descTextview.text = getString(R.string.add_zikir_desc)
        } else {
            binding.cancelButton.visibility = View.INVISIBLE
            binding.deleteButton.visibility = View.VISIBLE
            binding.titleTextview.text = getString(R.string.edit_zikir_title)
            binding.descTextview.text = getString(R.string.edit_zikir_desc)
        }
    }

    private fun zikirControl(): Boolean {
        // The checks run in order and only the first failing one is reported. For example, an
        // empty name and empty target show only the name error. The target fails only when empty
        // or exactly "0".
        val bodyText = when {
            binding.nameEditText.text.isNullOrEmpty() -> getString(R.string.zikir_name_error)
            binding.targetEditText.text.isNullOrEmpty() || binding.targetEditText.text.toString() == "0" -> getString(R.string.zikir_goal_error)
            binding.intentEditText.text.isNullOrEmpty() -> getString(R.string.zikir_text_error)
            else -> ""
        }

        if (bodyText.isNotEmpty()) {
            // The empty string is passed where the confirm and delete dialogs pass their button
            // labels, so this one shows only the okay label.
            requireContext().showErrorDialog(
                { }, { }, bodyText, R.drawable.ic_info, "", getString(R.string.okey)
            )
            return false
        }

        return true
    }

}
