/*
 * Shows a bottom-sheet dialog that edits one prayer time's notification setting: which weekdays,
 * which sound mode and how many minutes early. onCreateView takes a copy of the passed-in model,
 * onViewCreated fills the day toggles, the sound-mode checkboxes and the minutes spinner from that
 * copy, and the OK button writes the controls back into the copy. The OK button then calls
 * listener with the copy and the caller's index, and dismisses. Closing by the icon or by an
 * outside tap calls no listener.
 */
package com.lorlemex.norlavik.namazmodule.view.prayerTime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetPrayerTimeBinding
import com.lorlemex.norlavik.namazmodule.model.NotificationTypeEnum
import com.lorlemex.norlavik.namazmodule.model.PrayerTimeNotificationModel
import com.lorlemex.norlavik.namazmodule.model.TimeTypeEnum
import dagger.hilt.android.AndroidEntryPoint
import java.time.DayOfWeek

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * the framework can use when it rebuilds the fragment; onCreate then dismisses such a rebuilt
 * sheet.
 */
@AndroidEntryPoint
class PrayerTimeBottomSheet(
    val model: PrayerTimeNotificationModel = PrayerTimeNotificationModel(TimeTypeEnum.FAJR, NotificationTypeEnum.CLOSED, ArrayList()),
    val index: Int = 0,
    val listener: (PrayerTimeNotificationModel, Int) -> Unit = { _, _ -> },
) : Hilt_PrayerTimeBottomSheet() {

    private lateinit var binding: BottomSheetPrayerTimeBinding
    // Working copy that the controls read from and write to; it is set in onCreateView and must
    // not be read before that.
    lateinit var mNotificationModel: PrayerTimeNotificationModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its setting, index and callback
        // were never saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new copy is taken on each view creation, so edits reach the caller only through
        // listener on OK.
        mNotificationModel = model.copy()
        binding = BottomSheetPrayerTimeBinding.inflate(inflater)
        // An outside tap cancels the sheet just like the close icon, with no call to listener.
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Spinner positions 0 to 4 stand for 0, 5, 15, 30 and 45 minutes; the when blocks that
        // read and write earlyTime rely on this order.
        val containerItem = arrayOf(
            getString(R.string.close),
            getString(R.string.minute, "5"),
            getString(R.string.minute, "15"),
            getString(R.string.minute, "30"),
            getString(R.string.minute, "45")
        )

        binding.closeImage.setOnClickListener {
            dismiss()
        }
        binding.titleText.text =
            getString(R.string.prayer_time_title, getString(model.timeType.timeDesc))

        // Looks up the Material sheet container inside the dialog and opens it fully instead of at
        // peek height; if it is not found, the safe cast gives null and the step is skipped.
        val bottomSheet = dialog?.findViewById<View>(com.lorlemex.norlavik.namazmodule.R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // A day's toggle is on when listDay holds it, so duplicate entries make no difference
        // here.
        binding.toggleButtonMon.isChecked = mNotificationModel.listDay.contains(DayOfWeek.MONDAY)
        binding.toggleButtonTue.isChecked = mNotificationModel.listDay.contains(DayOfWeek.TUESDAY)
        binding.toggleButtonWed.isChecked = mNotificationModel.listDay.contains(DayOfWeek.WEDNESDAY)
        binding.toggleButtonThu.isChecked = mNotificationModel.listDay.contains(DayOfWeek.THURSDAY)
        binding.toggleButtonFri.isChecked = mNotificationModel.listDay.contains(DayOfWeek.FRIDAY)
        binding.toggleButtonSat.isChecked = mNotificationModel.listDay.contains(DayOfWeek.SATURDAY)
        binding.toggleButtonSun.isChecked = mNotificationModel.listDay.contains(DayOfWeek.SUNDAY)

        when (mNotificationModel.notifcationType) {
            NotificationTypeEnum.SLIENT -> {
                binding.silent.isChecked = true
            }

            NotificationTypeEnum.BIP -> {
                binding.bipSound.isChecked = true
            }

            NotificationTypeEnum.PRAY_SOUND -> {
                binding.praySound.isChecked = true
            }

            NotificationTypeEnum.CLOSED -> {
                binding.close.isChecked = true
            }
        }

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            containerItem
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter

        // An earlyTime outside the five listed values leaves the spinner at the adapter's first
        // position. For example, 10 shows the close item, and pressing OK then saves 0.
        when (mNotificationModel.earlyTime) {
            0 -> {
                binding.spinner.setSelection(0)
            }
            5 -> {
                binding.spinner.setSelection(1)
            }
            15 -> {
                binding.spinner.setSelection(2)
            }
            30 -> {
                binding.spinner.setSelection(3)
            }
            45 -> {
                binding.spinner.setSelection(4)
            }
        }

        binding.okeyButton.setOnClickListener {
            // The list is cleared before it is rebuilt, so unchecked days drop out and checked
            // days are not added twice; saved days come out in Monday-to-Sunday order.
            mNotificationModel.listDay.clear()
            if (binding.toggleButtonMon.isChecked) {
                mNotificationModel.listDay.add(DayOfWeek.MONDAY)
            }


            if (binding.toggleButtonTue.isChecked) {
                mNotificationModel.listDay.add(DayOfWeek.TUESDAY)
            }

            if (binding.toggleButtonWed.isChecked) {
                mNotificationModel.listDay.add(DayOfWeek.WEDNESDAY)
            }

            if (binding.toggleButtonThu.isChecked) {
                mNotificationModel.listDay.add(DayOfWeek.THURSDAY)
            }
            if (binding.toggleButtonFri.isChecked) {
                mNotificationModel.listDay.add(DayOfWeek.FRIDAY)
            }

            if (binding.toggleButtonSat.isChecked) {
                mNotificationModel.listDay.add(DayOfWeek.SATURDAY)
            }

            if (binding.toggleButtonSun.isChecked) {
                mNotificationModel.listDay.add(DayOfWeek.SUNDAY)
            }

            // When more than one option is checked, the last matching check wins, with CLOSED
            // tested last. If none is checked, notifcationType keeps its earlier value.
            if (binding.silent.isChecked) {
                mNotificationModel.notifcationType = NotificationTypeEnum.SLIENT
            }

            if (binding.bipSound.isChecked) {
                mNotificationModel.notifcationType = NotificationTypeEnum.BIP
            }

            if (binding.praySound.isChecked) {
                mNotificationModel.notifcationType = NotificationTypeEnum.PRAY_SOUND
            }

            if (binding.close.isChecked) {
                mNotificationModel.notifcationType = NotificationTypeEnum.CLOSED
            }

            // Reverses the spinner mapping; else covers position 0 and any position with nothing
            // selected, both giving 0 minutes.
            mNotificationModel.earlyTime = when (binding.spinner.selectedItemPosition) {
                1 -> {
                    5
                }
                2 -> {
                    15
                }
                3 -> {
                    30
                }
                4 -> {
                    45
                }
                else -> {
                    0
                }
            }

            // Passes back the index given at construction so the caller can tell which entry was
            // edited.
            listener.invoke(mNotificationModel, index)
            dismiss()
        }
    }
}
