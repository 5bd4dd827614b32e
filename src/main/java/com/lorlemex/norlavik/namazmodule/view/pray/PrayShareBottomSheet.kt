/*
 * Shows one prayer text and its source in a bottom sheet and lets the user share them as text or
 * as an image. The PrayerModel and isArabic flag come through the constructor, not through
 * fragment arguments, which is why a recreated instance dismisses itself in onCreate.
 * onViewCreated writes the same content into the visible text views and into a separate share
 * layout, and the image share screenshots that share layout. It then makes the sheet's container
 * transparent, expanded and as tall as the window.
 */
package com.lorlemex.norlavik.namazmodule.view.pray

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetShareHadisBinding
import com.lorlemex.norlavik.namazmodule.model.PrayerModel
import com.lorlemex.norlavik.namazmodule.view.base.getFullScrollViewScreenshot
import com.lorlemex.norlavik.namazmodule.view.base.shareImage
import com.lorlemex.norlavik.namazmodule.view.base.shareTextWithSubject
import com.lorlemex.norlavik.namazmodule.view.base.showShareVerseDialog
import dagger.hilt.android.AndroidEntryPoint
import selsano.view.R

@AndroidEntryPoint
class PrayShareBottomSheet constructor(val model: PrayerModel = PrayerModel(pray = null, praySource = null), val isArabic: Boolean = false) :
    BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, then read in onViewCreated and in the share callbacks. Reading it
     * before onCreateView has run throws.
     */
    lateinit var binding: BottomSheetShareHadisBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its data and callbacks were never
        // saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        // The display's heightPixels, in pixels, becomes the sheet container's layout height
        // further down.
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
        // Both visible text views get a fixed 18sp size set in code, while the share copies keep
        // their layout sizes.
        binding.contentTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        binding.targetTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)


        // Only the alignment differs between the branches. For Arabic, all four views align to the
        // view's end, and the text assignments are the same in both branches.
        if (isArabic) {
            binding.contentTextview.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            binding.shareLayout.contentTextviewShare.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            binding.targetTextview.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            binding.shareLayout.targetTextviewShare.textAlignment = View.TEXT_ALIGNMENT_VIEW_END

            binding.contentTextview.text = model.pray
            binding.shareLayout.contentTextviewShare.text = model.pray
            binding.targetTextview.text = model.praySource
            binding.shareLayout.targetTextviewShare.text = model.praySource
        } else {
            binding.contentTextview.text = model.pray
            binding.shareLayout.contentTextviewShare.text = model.pray
            binding.targetTextview.text = model.praySource
            binding.shareLayout.targetTextviewShare.text = model.praySource
        }



        binding.shareButton.setOnClickListener {
            // showShareVerseDialog gets three callbacks in order: a plain-text share, an empty
            // one, and an image share. The text share's subject comes from praySource.toString(),
            // which gives the text "null" when the source is null, and its body is
            // model.toString(), not model.pray.
            showShareVerseDialog(
                requireContext(),
                {
                    shareTextWithSubject(
                        requireContext(),
                        model.praySource.toString(),
                        model.toString()
                    )
                },
                {},
                {
                    // The screenshot is taken from shareLayout's root rather than the visible
                    // views, so what is shared depends on the share copies filled above.
                    val bitmap = binding.shareLayout.root.getFullScrollViewScreenshot()
                    bitmap.shareImage(requireContext())
                },
            )
        }
        // Background color transparent
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            (bottomSheet as? FrameLayout)?.let {
                // This only runs when the container is found and is a FrameLayout. Otherwise the
                // sheet keeps its default background, state and height.
                it.setBackgroundResource(android.R.color.transparent)
                // Once background set, set the behavior to expand bottom sheet fullscreen
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                // Calling the following code set the bottom sheet dialog height as whole screen.
                it.layoutParams?.let { layoutParams ->
                    layoutParams.height = getWindowHeight()
                }
                // Reassigning the same params object makes the view request a new layout, so the
                // changed height takes effect.
                it.layoutParams = it.layoutParams
            }
        }
    }
}
