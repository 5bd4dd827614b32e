/*
 * Shows one hadis in a full-height bottom sheet and lets the user share it as text or as an image.
 * The model comes in through the constructor and is written into two sets of text views: the
 * visible ones and a separate share layout. The share button opens a choice dialog with three
 * callbacks. The first sends the content as text, the second is empty, and the third screenshots
 * the share layout and sends it as an image. After binding, the sheet's container is made
 * transparent, expanded and stretched to the window height.
 */
package com.lorlemex.norlavik.namazmodule.view.hadis

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetShareHadisBinding
import com.lorlemex.norlavik.namazmodule.model.HadisModel
import com.lorlemex.norlavik.namazmodule.view.base.getFullScrollViewScreenshot
import com.lorlemex.norlavik.namazmodule.view.base.shareImage
import com.lorlemex.norlavik.namazmodule.view.base.shareTextWithSubject
import com.lorlemex.norlavik.namazmodule.view.base.showShareVerseDialog
import selsano.view.R

class HadisShareBottomSheet(val model: HadisModel = HadisModel(null, null, null)) : Hilt_HadisShareBottomSheet() {

    private lateinit var binding: BottomSheetShareHadisBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its data and callbacks were never
        // saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Returns the height in pixels of the activity's default display, which is used below as the
     * sheet container's height.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetShareHadisBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            contentTextview.text = model.content
            // The share layout gets its own copy of the text because the image share captures that
            // layout, not the visible views.
            shareLayout.contentTextviewShare.text = model.content

            targetTextview.text = model.source
            shareLayout.targetTextviewShare.text = model.source

            shareButton.setOnClickListener {
                requireContext().showShareVerseDialog(
                    {
                        // The subject joins content and source with two spaces, so content "A" and
                        // source "B" give "A  B".
                        requireContext().shareTextWithSubject(
                            text = model.content.toString(),
                            subject = model.content + "  " + model.source
                        )
                    },
                    {},
                    {
                        binding.shareLayout.root.getFullScrollViewScreenshot().let {
                            it.shareImage(requireContext())
                        }
                    }
                )
            }
        }
        // Expand the sheet to the full window height with a transparent background
        (dialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let {
            it.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val layoutParams = it.layoutParams
            layoutParams?.height = getWindowHeight()
            // Reassigning layoutParams makes the new height take effect, because changing only the
            // height field does not request a new layout.
            it.layoutParams = layoutParams
        }
    }
}
