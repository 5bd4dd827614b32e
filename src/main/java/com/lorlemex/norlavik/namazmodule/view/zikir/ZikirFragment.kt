/*
 * Runs a dhikr counter screen in one of two modes: a saved counter passed in navigation arguments,
 * or a free counter kept on its own. onViewCreated picks the mode, loads the latest stored copy
 * from shared preferences and reads the tesbih settings. onResume draws the counts and wires the
 * tap listeners, and each tap goes through plusListener. onDestroy writes the counts back as JSON
 * under "zikir_list" or "anlik_zikir". The setting field is only filled by viewVisibleControl, so
 * it must run before the first tap reaches plusListener.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.FragmentZikirBinding
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import com.lorlemex.norlavik.namazmodule.model.ZikirSettingModel
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.dimBehindOnStart
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import com.lorlemex.norlavik.namazmodule.view.base.showDialogFragment
import java.time.LocalDate
import java.time.LocalDateTime
import a.AppUtils

/**
 * Counts taps for one saved counter (zikirModel) or, when that is null, for the free counter
 * (anlikZikir). The two modes are chosen once per view and switch only when the edit dialog clears
 * zikirModel.
 */
@Suppress("DEPRECATION")
class ZikirFragment : BaseFragment() {

    private lateinit var binding: FragmentZikirBinding
    private var zikirModel: ZikirModel? = null
    private var anlikZikir: ZikirModel? = null
    private var setting: ZikirSettingModel? = null
    private lateinit var mediaPlayer: MediaPlayer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentZikirBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated can run again on the same fragment instance when its view is rebuilt, so
        // the earlier player is released before a new one replaces it.
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.click)

        arguments?.let {
            zikirModel = ZikirFragmentArgs.fromBundle(it)?.zikirModel
        }

        // Default free counter, used when no saved free counter can be parsed below.
        anlikZikir = ZikirModel(
            null,
            getString(R.string.zikir_matik),
            null,
            null,
            null,
            100,
            null,
            null,
            null,
            0,
            null,
            0,
            null
        )

        val _zikirModel = zikirModel
        if (_zikirModel != null) {
            val _zikirList: ArrayList<ZikirModel> = getZikirList()

            val currentZikir =
                _zikirList.firstOrNull { it.id == _zikirModel.id }

            // Swaps the passed model for the stored copy with the same id, so totals saved in
            // earlier sessions are used. If no stored entry matches, the passed model is kept as
            // it is.
            if (currentZikir != null) {
                zikirModel = _zikirList.firstOrNull { it.id == _zikirModel.id }!!
            }

            val activity = requireActivity() as? NamazActivity

            activity?.binding?.toolbar?.apply {
                toolbarEditIcon.setOnClickListener {
                    onEditClicked()
                }

                toolbarShareIcon.setOnClickListener {
                    onShareClicked(activity)
                }
            }

        } else {
            // An empty or unparseable string yields no counter, and the default built above stays
            // in use.
            val _zikir: ZikirModel? = try {
                val anlikZikirString = AppUtils.prefs.getString("anlik_zikir", "")
                Gson().fromJson(anlikZikirString, ZikirModel::class.java)
            } catch (e: Exception) {
                null
            }
            if (_zikir != null) {
                anlikZikir = _zikir
            }
            // The free counter has no stored entry, so the dhikrmatic block and the edit and share
            // icons are hidden.
            binding.dhikrmaticLayout.visibility = View.GONE
            val activity = requireActivity() as? NamazActivity
            activity?.binding?.toolbar?.apply {
                toolbarEditIcon.visibility = View.GONE
                toolbarShareIcon.visibility = View.GONE
            }
        }
        viewVisibleControl()

        binding.settingButton.setOnClickListener {
            onSettingClicked()
        }

        binding.refreshButton.setOnClickListener {
            onResetClicked()
        }
    }

    /**
     * Returns an empty list when the key is missing or empty, or when parsing throws. Callers can
     * therefore always add to the result and save it back.
     */
    private fun getZikirList(): ArrayList<ZikirModel> {
        val zikirListString = AppUtils.prefs.getString("zikir_list", "")
        if (zikirListString.isNullOrEmpty()) {
            return arrayListOf()
        }
        val gson = Gson()
        val type = object : TypeToken<ArrayList<ZikirModel>>() {}.type
        return try {
            var list: ArrayList<Any?> = gson.fromJson(zikirListString, type) ?: arrayListOf()
            // Entries that were parsed as maps are converted to ZikirModel
            if (list.isNotEmpty() && list[0] is Map<*, *>) {
                val converted = ArrayList<Any?>()
                for (item in list) {
                    converted.add(gson.fromJson(gson.toJson(item), ZikirModel::class.java))
                }
                list = converted
            }
            @Suppress("UNCHECKED_CAST")
            list as ArrayList<ZikirModel>
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    private fun saveToPrefs(key: String, value: Any) {
        // Nothing is saved while the preferences are not initialized
        val prefs = try {
            AppUtils.prefs
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        val json = Gson().toJson(value)
        // commit writes synchronously, so the data is stored before onDestroy returns.
        prefs.edit().putString(key, json).commit()
    }

    private fun onShareClicked(activity: NamazActivity) {
        showDialogFragment(
            activity.supportFragmentManager,
            ZikirShareSettingsBottomSheet(zikirModel!!)
        )
    }

    /**
     * The first callback replaces the model and reruns onResume to redraw it. The second clears
     * the model and goes to the list screen, so onDestroy then saves the free counter instead of
     * updating zikir_list.
     */
    fun onEditClicked() {
        val editZikirFragment =
            EditZikirFragment(zikirModel, {
                zikirModel = it
                onResume()
            }, {
                zikirModel = null
                val action = ZikirFragmentDirections.actionZikirFragmentToMyZikirFragment()
                Navigation.findNavController(requireView()).navigate(action)
            })
        editZikirFragment.dimBehindOnStart(0.5f)

        showDialogFragment(requireActivity().supportFragmentManager, editZikirFragment)
    }

    fun onSettingClicked() {
        // The callback re-reads the settings after the sheet changes them, refreshing the
        // bead-or-button mode and the theme.
        val settingsSheet = ZikirSettingBottomSheet(zikirModel) {
            viewVisibleControl()
        }

        showDialogFragment(requireActivity().supportFragmentManager, settingsSheet)
    }

    /**
     * Resets total and todayCount but leaves today unchanged. With target 33, a descending counter
     * shows 33 - 0 mod 33 = 33, an ascending one shows 0, and the loop text shows 0 / 33 = 0.
     */
    fun onResetClicked() {
        zikirModel?.apply {
            total = 0
            todayCount = 0
            binding.apply {
                if (targetType == "Descending") {
                    // Total was just set to 0, so this shows 0 when ascending and the target when
                    // descending.
                    dhikrmaticCount.text =
                        (target!! - (total ?: 0).mod(target!!)).toString()
                } else {
                    dhikrmaticCount.text =
                        ((total ?: 0).mod(target!!)).toString()
                }
                dhikrmaticLoopText.text =
                    getString(R.string.loop_count, ((total ?: 0) / target!!).toString())
            }
        } ?: kotlin.run {
            anlikZikir?.total = 0
            binding.descriptionText.text = anlikZikir?.total.toString()
        }
    }

    override fun onResume() {
        super.onResume()

        zikirModel?.let { _zikirModel ->
            binding.title.text = _zikirModel.title
            binding.descriptionText.text = _zikirModel.description

            // target must be non-null and non-zero, otherwise the mod and division below throw.
            // Example: total 70, target 33 gives 70 mod 33 = 4 ascending, 33 - 4 = 29 descending,
            // and 70 / 33 = 2 loops.
            binding.zikirTarget.text = "/${_zikirModel.target}"
            val isDescending = _zikirModel.targetType == "Descending"
            binding.dhikrmaticCount.text =
                if (isDescending) _zikirModel.target?.minus(
                    ((_zikirModel.total
                        ?: 0).mod(_zikirModel.target!!))
                ).toString() else ((_zikirModel.total
                    ?: 0).mod(_zikirModel.target!!)).toString()
            binding.dhikrmaticLoopText.text =
                getString(
                    R.string.loop_count,
                    (((_zikirModel.total ?: 0) / _zikirModel.target!!).toString())
                )

        } ?: kotlin.run {
            // The free counter has no target, so its running total fills descriptionText in large
            // text.
            anlikZikir?.let {
                binding.title.text = anlikZikir?.title
                binding.descriptionText.text = anlikZikir?.total.toString()
                binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
            }
        }

        // A tap anywhere on the root is passed on to the counter views as if each had been
        // clicked.
        binding.root.setOnClickListener {
            callClickEvents()
        }

        // Only the tesbih view's listener increments the count, through plusListener.
        binding.tesbihView.setListener {
            plusListener()
        }
    }

    private fun callClickEvents() {
        binding.apply {
            zikirButton.callOnClick()
            tesbihBackground.callOnClick()
            tesbihView.callOnClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Copies the counts onto the matching stored entry, or appends this model when the id is
        // absent. The whole list is then saved, so the other stored counters keep their values.
        zikirModel?.let { model ->
            val zikirList = getZikirList()

            zikirList.firstOrNull { it.id == model.id }?.apply {
                total = model.total
                today = model.today
                todayCount = model.todayCount
                updateTime = LocalDateTime.now().toString()
            } ?: kotlin.run {
                zikirModel?.apply {
                    updateTime = LocalDateTime.now().toString()
                }
                zikirList.add(model)
            }
            saveToPrefs("zikir_list", zikirList)
        } ?: kotlin.run {
            saveToPrefs("anlik_zikir", anlikZikir!!)
        }

        mediaPlayer.release()
    }

    /**
     * A stopped MediaPlayer cannot start again without being prepared, so while a click is still
     * playing the player is replaced by a freshly created one. This lets rapid taps restart the
     * sound.
     */
    private fun playSound() {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                mediaPlayer.release()
                mediaPlayer = MediaPlayer.create(context, R.raw.click)
            }

            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun vibrate() {
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates once for 500 ms; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        vibrator.vibrate(VibrationEffect.createOneShot(500, -1))
    }

    /**
     * setting is dereferenced with !!, so viewVisibleControl must have run before this method.
     */
    fun plusListener() {
        if (setting!!.isVibrate) {
            vibrate()
        }

        if (setting!!.isSoundon) {
            playSound()
        }

        // The free counter only increments its total and returns. It skips the daily count and the
        // target arithmetic below.
        if (zikirModel == null) {
            anlikZikir?.let {
                it.total = (it.total ?: 0) + 1
                binding.descriptionText.text = anlikZikir?.total.toString()
                return
            }
        }

        zikirModel?.total = (zikirModel?.total ?: 0) + 1
        // today is kept as an ISO yyyy-MM-dd string, so a plain string comparison tells whether
        // the last tap was on the same calendar day.
        val today = LocalDate.now().toString()
        when (today == zikirModel?.today) {
            true -> {
                zikirModel?.todayCount = zikirModel?.todayCount?.plus(1)
            }
            else -> {
                // On a new day the daily count restarts from 0 and this tap makes it 1.
                zikirModel?.today = today
                zikirModel?.todayCount = 0
                zikirModel?.todayCount = zikirModel?.todayCount!!.plus(1)
            }
        }

        binding.apply {
            zikirTarget.text = "/" + zikirModel?.target
            val isDescending = zikirModel?.targetType == "Descending"

            // Example: with target 33, the 33rd tap gives total 33. An ascending counter shows 33
            // mod 33 = 0, a descending one shows 33 - 0 = 33, and the loop text shows 1.
            dhikrmaticCount.text =
                if (isDescending) (zikirModel!!.target!!.minus(
                    ((zikirModel?.total
                        ?: 0).mod(zikirModel!!.target!!))
                )).toString() else ((zikirModel?.total
                    ?: 0).mod(zikirModel!!.target!!)).toString()
            dhikrmaticLoopText.text =
                getString(
                    R.string.loop_count,
                    ((zikirModel?.total ?: 0) / zikirModel!!.target!!).toString()
                )
        }
    }

    /**
     * Falls back to built-in defaults when nothing is stored or parsing fails. The method never
     * leaves setting null.
     */
    private fun getTesbihSettings() {
        try {
            val _zikirStrin: String? = AppUtils.prefs.getString("tesbih_setting", "")
            val gson = Gson()

            setting = gson.fromJson(_zikirStrin, ZikirSettingModel::class.java)
        } catch (e: Exception) {
            setting = null
        }

        if (setting == null) {
            setting = ZikirSettingModel(
                false,
                true,
                true,
                R.drawable.ic_zikir_green
            )
        } else if (!listOf(
                R.drawable.ic_zikir_green, R.drawable.ic_tesbih_red,
                R.drawable.ic_tesbih_dark_blue, R.drawable.ic_tesbih_purple,
                R.drawable.ic_tesbih_red, R.drawable.ic_tesbih_blue,
                R.drawable.ic_tesbih_white, R.drawable.ic_tesbih_black
            ).contains(setting!!.tesbihThema)
        ) {
            setting!!.tesbihThema = R.drawable.ic_zikir_green
        }
    }


    /**
     * Reloads the settings each time, then shows either the tesbih beads with their background or
     * the plain button. The bead view uses INVISIBLE rather than GONE, so it keeps its place in
     * the layout.
     */
    private fun viewVisibleControl() {
        getTesbihSettings()

        binding.apply {
            when (setting!!.isTesbih) {
                true -> {
                    tesbihView.visibility = View.VISIBLE
                    tesbihBackground.visibility = View.VISIBLE
                    zikirButton.visibility = View.INVISIBLE
                }
                else -> {
                    tesbihView.visibility = View.INVISIBLE
                    zikirButton.visibility = View.VISIBLE
                    tesbihBackground.visibility = View.GONE
                }
            }

            tesbihView.setDrawable(setting!!.tesbihThema)
        }
    }
}
