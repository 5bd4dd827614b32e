/*
 * Shows a zikir's title, formatted target and description twice: once in the visible sheet and
 * once in an inner `shareLayout`, which is the part captured for sharing. The sheet's container is
 * made transparent, expanded and stretched to the full display height. The edit button closes this
 * sheet and opens the share settings sheet for the same zikir. The share button captures
 * `shareLayout`, passes the bitmap to `shareImage` and closes.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetShareZikirBinding
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import com.lorlemex.norlavik.namazmodule.view.base.getFullScrollViewScreenshot
import com.lorlemex.norlavik.namazmodule.view.base.shareImage
import com.lorlemex.norlavik.namazmodule.view.base.showDialogFragment

/**
 * With the defaults, the target is empty and every zikir field is null, so the texts are built
 * from nulls.
 */
class ZikirShareBottomSheet(val target: String = "",val zikirModel: ZikirModel = ZikirModel(null, null, null, null, null, null, imageUrl = null)) : Hilt_ZikirShareBottomSheet() {
    private lateinit var binding: BottomSheetShareZikirBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its zikir and target were never
        // saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetShareZikirBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleTextview.text=zikirModel.title
        binding.shareLayout.titleTextviewShare.text=zikirModel.title
        // The same formatted target string fills both the visible text and the shared copy.
        binding.targetTextview.text=getString(R.string.zikir_target_dialog,target)
        binding.shareLayout.targetTextviewShare.text=getString(R.string.zikir_target_dialog,target)
        binding.contentTextview.text=zikirModel.description
        binding.shareLayout.contentTextviewShare.text=zikirModel.description
        binding.editButton.setOnClickListener {
            openShareSettings(it)
        }
        binding.shareButton.setOnClickListener {
            shareScreenshotImage(it)
        }
        // The `as?` cast means that if the container is missing or is not a `FrameLayout`, the
        // whole sizing block is skipped.
        val bottomSheet = dialog?.findViewById<View>(selsano.view.R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let {
            it.setBackgroundResource(android.R.color.transparent)
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val layoutParams = it.layoutParams
            val windowHeight = getWindowHeight()
            // Setting the height as well as `STATE_EXPANDED` makes the expanded sheet fill the
            // display height rather than just fit its content.
            layoutParams?.height = windowHeight
            it.layoutParams = layoutParams
        }
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // Returns the display height in pixels as reported by the default display's metrics.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * The settings sheet is shown on the activity's fragment manager and gets the same
     * `zikirModel` instance.
     */
    fun openShareSettings(view: View){
        dismiss()
        val shareSettingsSheet = ZikirShareSettingsBottomSheet(zikirModel)
        requireActivity().supportFragmentManager.showDialogFragment(shareSettingsSheet)
    }

    fun shareScreenshotImage(view: View){
        // The capture is taken from `shareLayout`, not from the visible views, so the image
        // contains that copy's title, target and description.
        val bitmap = binding.shareLayout.root.getFullScrollViewScreenshot()
        bitmap.shareImage(requireContext())
        dismiss()
    }
}
