/*
 * Loads the tesbih settings from the "tesbih_setting" preference, lets the user change the mode,
 * theme, sound, vibration and, when a zikir is given, its count order, then saves them on
 * approval. Each click handler only changes the in-memory `setting` or `zikirModel` and calls
 * `setView`, which redraws the whole sheet from that state. Nothing is written until the approve
 * button runs `saveSettingsAndDismiss`. That method commits the settings JSON, replaces the zikir
 * in "zikir_list", runs `listener` and closes the sheet. The close button dismisses without
 * writing. The order buttons set `targetType` on the passed-in object itself, so whoever holds
 * that object sees the change even when nothing is saved.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import a.AppUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetZikirSettingBinding
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import com.lorlemex.norlavik.namazmodule.model.ZikirSettingModel

/**
 * A null `zikirModel` hides the order buttons and makes `zikirEdit` do nothing. `listener` runs
 * only on approval, after both preference writes.
 */
class ZikirSettingBottomSheet(
    var zikirModel: ZikirModel? = null,
    val listener: () -> Unit = {}
) : Hilt_ZikirSettingBottomSheet() {

    private lateinit var binding: BottomSheetZikirSettingBinding
    // Set in `onViewCreated` and shared by every handler and `setView`. Because it is lateinit, a
    // handler run before the view exists would throw.
    private lateinit var setting: ZikirSettingModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its zikir and callback were never
        // saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetZikirSettingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key, unparsable JSON, a thrown exception or a null parse result all fall
        // through to the default model, which uses the green theme.
        setting = try {
            val json = AppUtils.prefs.getString("tesbih_setting", "")
            Gson().fromJson(json, ZikirSettingModel::class.java)
        } catch (e: Exception) {
            null
        } ?: ZikirSettingModel(false, true, true, R.drawable.ic_zikir_green)
        binding.tesbihGreen.setOnClickListener {
            applyGreenTheme(it)
        }
        binding.tesbihDarkBlue.setOnClickListener {
            applyDarkBlueTheme(it)
        }
        binding.tesbihPurple.setOnClickListener {
            applyPurpleTheme(it)
        }
        binding.tesbihRed.setOnClickListener {
            applyRedTheme(it)
        }
        binding.tesbihBlue.setOnClickListener {
            applyBlueTheme(it)
        }
        binding.tesbihWhite.setOnClickListener {
            applyWhiteTheme(it)
        }
        binding.tesbihBlack.setOnClickListener {
            applyBlackTheme(it)
        }
        binding.tesbihButton.setOnClickListener {
            enableTesbihMode(it)
        }
        binding.zikirButton.setOnClickListener {
            enableZikirMode(it)
        }
        binding.materialSwitchSound.setOnCheckedChangeListener { button, isSelect ->
            applySoundToggle(button, isSelect)
        }
        binding.materialSwitchVibration.setOnCheckedChangeListener { button, isSelect ->
            applyVibrateToggle(button, isSelect)
        }
        binding.closeButton.setOnClickListener {
            dismissSheet(it)
        }
        binding.approveButton.setOnClickListener {
            saveSettingsAndDismiss(it)
        }
        // The order buttons only get listeners when a zikir was passed in. This is what keeps the
        // `!!` in `applyAscendingOrder` and `applyDescendingOrder` from being reached with null.
        if (zikirModel == null) {
            binding.upButton.visibility = View.GONE
            binding.downButton.visibility = View.GONE
        } else {
            binding.upButton.setOnClickListener {
                applyAscendingOrder(it)
            }

            binding.downButton.setOnClickListener {
                applyDescendingOrder(it)
            }
        }
        // Draws the loaded state once. After this, each handler redraws through the same method.
        setView()
    }

    @SuppressLint("ResourceAsColor", "UseCompatLoadingForDrawables")
    fun setView() {
        if (setting.isTesbih) {
            binding.tesbihButton.setBackgroundColor(resources.getColor(R.color.color_primary))
            binding.tesbihButton.setTextColor(resources.getColor(R.color.white))
            binding.zikirButton.setBackgroundColor(resources.getColor(R.color.trans))
            binding.zikirButton.setTextColor(resources.getColor(R.color.black_base))

            binding.themeText.visibility = View.VISIBLE
            binding.tesbihSelectLayout.visibility = View.VISIBLE
        } else {
            binding.zikirButton.setBackgroundColor(resources.getColor(R.color.color_primary))
            binding.zikirButton.setTextColor(resources.getColor(R.color.white))
            binding.tesbihButton.setBackgroundColor(resources.getColor(R.color.trans))
            binding.themeText.visibility = View.GONE
            binding.tesbihButton.setTextColor(resources.getColor(R.color.black_base))
            binding.tesbihSelectLayout.visibility = View.GONE
        }

        // All seven backgrounds are cleared first so that only the one matching `tesbihThema` gets
        // the selector. A stored value matching none of the seven drawables leaves no theme
        // highlighted.
        binding.tesbihGreen.background = null
        binding.tesbihDarkBlue.background = null
        binding.tesbihPurple.background = null
        binding.tesbihRed.background = null
        binding.tesbihBlue.background = null
        binding.tesbihWhite.background = null
        binding.tesbihBlack.background = null

        if (zikirModel != null) {
            // Any `targetType` other than "Ascending", including null, highlights the down button.
            if (zikirModel?.targetType == "Ascending") {
                binding.upButton.setBackgroundColor(resources.getColor(R.color.color_primary))
                binding.upButton.setTextColor(resources.getColor(R.color.white))
                binding.downButton.setBackgroundColor(resources.getColor(R.color.trans))
                binding.downButton.setTextColor(resources.getColor(R.color.black_base))
            } else {
                binding.downButton.setBackgroundColor(resources.getColor(R.color.color_primary))
                binding.downButton.setTextColor(resources.getColor(R.color.white))
                binding.upButton.setBackgroundColor(resources.getColor(R.color.trans))
                binding.upButton.setTextColor(resources.getColor(R.color.black_base))
            }
        }

        when (setting.tesbihThema) {
            R.drawable.ic_zikir_green -> {
                binding.tesbihGreen.background =
                    requireContext().getDrawable(R.drawable.tesbih_item_selector)
            }

            R.drawable.ic_tesbih_dark_blue -> {
                binding.tesbihDarkBlue.background =
                    requireContext().getDrawable(R.drawable.tesbih_item_selector)
            }

            R.drawable.ic_tesbih_purple -> {
                binding.tesbihPurple.background =
                    requireContext().getDrawable(R.drawable.tesbih_item_selector)
            }

            R.drawable.ic_tesbih_blue -> {
                binding.tesbihBlue.background =
                    requireContext().getDrawable(R.drawable.tesbih_item_selector)
            }

            R.drawable.ic_tesbih_white -> {
                binding.tesbihWhite.background =
                    requireContext().getDrawable(R.drawable.tesbih_item_selector)

            }

            R.drawable.ic_tesbih_black -> {
                binding.tesbihBlack.background =
                    requireContext().getDrawable(R.drawable.tesbih_item_selector)
            }

            R.drawable.ic_tesbih_red -> {
                binding.tesbihRed.background =
                    requireContext().getDrawable(R.drawable.tesbih_item_selector)
            }
        }

        // When these values differ from the switches' current state, the checked-change listeners
        // set in `onViewCreated` fire and store the same values back into `setting`.
        binding.materialSwitchSound.isChecked = setting.isSoundon
        binding.materialSwitchVibration.isChecked = setting.isVibrate
    }

    // The theme handlers ignore `view`. They store the drawable id itself as the theme key, which
    // `setView` then matches in its `when`.
    private fun applyGreenTheme(view: View) {
        setting.tesbihThema = R.drawable.ic_zikir_green
        setView()
    }

    private fun applyDarkBlueTheme(view: View) {
        setting.tesbihThema = R.drawable.ic_tesbih_dark_blue
        setView()
    }

    private fun applyPurpleTheme(view: View) {
        setting.tesbihThema = R.drawable.ic_tesbih_purple
        setView()
    }

    private fun applyRedTheme(view: View) {
        setting.tesbihThema = R.drawable.ic_tesbih_red
        setView()
    }

    private fun applyBlueTheme(view: View) {
        setting.tesbihThema = R.drawable.ic_tesbih_blue
        setView()
    }

    private fun applyWhiteTheme(view: View) {
        setting.tesbihThema = R.drawable.ic_tesbih_white
        setView()
    }

    private fun applyBlackTheme(view: View) {
        setting.tesbihThema = R.drawable.ic_tesbih_black
        setView()
    }

    // Mode changes need a full redraw because the button colours and the visibility of the theme
    // row both depend on `isTesbih`.
    private fun enableTesbihMode(view: View) {
        setting.isTesbih = true
        setView()
    }

    private fun enableZikirMode(view: View) {
        setting.isTesbih = false
        setView()
    }

    // No redraw is needed here, since the switch already shows its own new state.
    private fun applySoundToggle(button: CompoundButton, isSelect: Boolean) {
        setting.isSoundon = isSelect
    }

    private fun applyVibrateToggle(button: CompoundButton, isSelect: Boolean) {
        setting.isVibrate = isSelect
    }

    private fun dismissSheet(view: View) {
        dismiss()
    }

    // The order matters: both writes use `commit = true` and finish before `listener` runs, so the
    // listener can read the saved values. If `AppUtils.prefs` is not set, the settings write is
    // skipped.
    private fun saveSettingsAndDismiss(view: View) {
        if (isPrefsInitialized()) {
            val json = Gson().toJson(setting)
            AppUtils.prefs.edit(commit = true) {
                putString("tesbih_setting", json)
            }
        }
        zikirEdit()
        listener.invoke()
        dismiss()
    }

    // AppUtils.prefs is lateinit; reading it before it is set throws
    private fun isPrefsInitialized(): Boolean = try {
        AppUtils.prefs
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    // Does nothing without a zikir. Otherwise it reads "zikir_list", drops the first entry with
    // the same id, appends the edited zikir and writes the list back. For example, [A(id 1), B(id
    // 2)] edited at id 1 becomes [B, A'], so the edited entry moves to the end.
    fun zikirEdit() {
        zikirModel?.let {
            var list: java.util.ArrayList<ZikirModel>
            val json = AppUtils.prefs.getString("zikir_list", "")
            list = if (!json.isNullOrEmpty()) {
                try {
                    val gson = Gson()
                    val type = object : TypeToken<java.util.ArrayList<ZikirModel>>() {}.type
                    val parsedList: java.util.ArrayList<Any> =
                        gson.fromJson(json, type) ?: java.util.ArrayList()

                    // entries parsed as maps are converted to ZikirModel
                    if (parsedList.isNotEmpty() && parsedList[0] is Map<*, *>) {
                        parsedList.map {
                            gson.fromJson(
                                gson.toJson(it),
                                ZikirModel::class.java
                            )
                        }.toCollection(java.util.ArrayList())
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        parsedList as java.util.ArrayList<ZikirModel>
                    }
                } catch (e: Exception) {
                    java.util.ArrayList()
                }
            } else {
                java.util.ArrayList()
            }
            // Only the first match is removed. Any later entries with the same id stay in the
            // list.
            list.firstOrNull { l -> l.id == it.id }?.let {
                list.remove(it)
            }
            list.add(it)
            if (isPrefsInitialized()) {
                val listJson = Gson().toJson(list)
                AppUtils.prefs.edit(commit = true) {
                    putString("zikir_list", listJson)
                }
            }
        }

    }

    // Changes only the in-memory zikir. It reaches "zikir_list" only if the user approves and
    // `zikirEdit` runs.
    private fun applyAscendingOrder(view: View) {
        zikirModel!!.targetType = "Ascending"
        setView()
    }

    private fun applyDescendingOrder(view: View) {
        zikirModel!!.targetType = "Descending"
        setView()
    }
}
