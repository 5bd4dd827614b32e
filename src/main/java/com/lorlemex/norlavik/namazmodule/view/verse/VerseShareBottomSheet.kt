/*
 * Shows a title and body text in a bottom sheet and, from its share button, opens a dialog that
 * shares them as text or as an image. The texts arrive through the constructor rather than
 * arguments, so onCreate closes a sheet rebuilt by the framework. onViewCreated fills both the
 * visible views and the shareLayout copy, then forces the sheet fully open at window height.
 */
package com.lorlemex.norlavik.namazmodule.view.verse

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.norlavik.namazmodule.databinding.BottomSheetShareHadisBinding
import com.lorlemex.norlavik.namazmodule.view.base.getFullScrollViewScreenshot
import com.lorlemex.norlavik.namazmodule.view.base.shareImage
import com.lorlemex.norlavik.namazmodule.view.base.shareTextWithSubject
import com.lorlemex.norlavik.namazmodule.view.base.showShareVerseDialog
import dagger.hilt.android.AndroidEntryPoint
import selsano.view.R

@AndroidEntryPoint
class VerseShareBottomSheet(
    val title: String = "",
    val content: String = "",
    val isArabic: Boolean = false
) : BottomSheetDialogFragment() {

  private lateinit var binding: BottomSheetShareHadisBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Made again by the framework (rotation, process restore): its data and callbacks were never
    // saved, so the sheet closes.
    if (savedInstanceState != null) dismiss()
  }


  /**
   * Read fresh on each access from the activity's display metrics; it needs an attached activity
   * or requireActivity throws.
   */
  private val windowHeight: Int
    get() {
      val displayMetrics = DisplayMetrics()
      requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
      return displayMetrics.heightPixels
    }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // binding is set only here, and onViewCreated and onShareClicked use it, so neither may run
    // before the view exists.
    binding = BottomSheetShareHadisBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.contentTextview.text = content
    // The share layout gets the same texts because its root is what the image share captures.
    binding.shareLayout.contentTextviewShare.text = content
    binding.titleTextview.text = title
    binding.shareLayout.titleTextviewShare.text = title
    binding.shareButton.setOnClickListener { onShareClicked() }
    (dialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.run {
      setBackgroundResource(android.R.color.transparent)
      var bottomSheet = BottomSheetBehavior.from(this)
      bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
      val params = this.layoutParams
      // Setting the height to the full window and the state to expanded opens the sheet at full
      // height instead of a partial peek.
      params?.height = windowHeight
      this.layoutParams = params
    }
  }

  fun onShareClicked() {
    showShareVerseDialog(
        requireContext(),
        { requireContext().shareTextWithSubject(title, content) },
        { },
        {
          shareImage(binding.shareLayout.root.getFullScrollViewScreenshot(), requireContext())
        }
    )
  }
}
