/*
 * Shows a bottom-sheet dialog listing the dhikr entries of one ZikirMainModel. Tapping an entry
 * passes it to the constructor's listener and closes the sheet. The data and the callback arrive
 * only as constructor arguments, so an instance re-created by the framework gets the empty
 * defaults, and onCreate dismisses it in that case. When the view is ready, the sheet's container
 * is stretched to the full window height but starts collapsed, then the title and list are filled.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetZikirListBinding
import com.lorlemex.norlavik.namazmodule.model.ZikirMainModel
import com.lorlemex.norlavik.namazmodule.model.ZikirModel
import dagger.hilt.android.AndroidEntryPoint
import selsano.view.R

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which the framework uses when it re-creates the fragment.
 */
@AndroidEntryPoint
class ZikirListBottomSheet(
    val zikirMain: ZikirMainModel = ZikirMainModel(0, "", "", "", emptyList()),
    val listener: (ZikirModel) -> Unit = {},
) : BottomSheetDialogFragment() {

    // Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var binding: BottomSheetZikirListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the framework (rotation, process restore): its data and callbacks were never
        // saved, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    // Reads the default display's height in pixels through the host activity, so the fragment must
    // be attached.
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics().also {
            requireActivity().windowManager.defaultDisplay.getMetrics(it)
        }
        return displayMetrics.heightPixels
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetZikirListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = this.dialog
        // The Material library's design_bottom_sheet id finds the dialog's sheet container. If it
        // is missing, sizing is skipped and only the content is filled.
        val bottomSheet =
            bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout?
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).apply {
                // Collapsed with a full-window height, the sheet opens at its peek height and can
                // be dragged up to fill the screen.
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
            val layoutParams = bottomSheet.layoutParams
            val windowHeight = getWindowHeight()
            layoutParams?.height = windowHeight
            // Assigning layoutParams back makes the view re-lay itself out with the new height.
            bottomSheet.layoutParams = layoutParams
        }
        binding.apply {
            title.text = zikirMain.name
            recyclerview.apply {
                layoutManager = LinearLayoutManager(this@ZikirListBottomSheet.context)
                // Each item click calls the listener first and then dismisses, so the callback
                // runs while the fragment is still attached.
                adapter = ZikirBottomSheetAdapter(zikirMain.dhikr, requireActivity()) {
                    listener(it)
                    dismiss()
                }
            }
            closeImage.setOnClickListener {
                dismiss()
            }
        }
    }

}
