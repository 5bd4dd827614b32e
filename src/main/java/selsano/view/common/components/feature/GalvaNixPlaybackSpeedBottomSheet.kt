/*
 * A bottom sheet dialog that lists subtitle options as checkable chips and reports the one the
 * user picks. createInstance packs the subtitle list and current selection into fragment
 * arguments, onCreate unpacks them, and onViewCreated builds one chip per option plus a trailing
 * closed-subtitles entry. Checking a chip passes its label to onSubtitleClick and dismisses the
 * sheet. onShowCallback fires when the view is created, and onDismissCallback fires on every
 * dismissal, including after a selection.
 */
package selsano.view.common.components.feature

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import selsano.view.R
import selsano.view.databinding.SheetGalvanixSubtitleSelectorBinding

class GalvaNixPlaybackSpeedBottomSheet(
  private val onDismissCallback: (() -> Any?)? = null,
  private val onShowCallback: (() -> Any?)? = null,
  private val onSubtitleClick: ((Any?) -> Any?)? = null
) : InjectableDialogFragment() {

  /**
   * Filled from arguments in onCreate. It stays empty when no arguments were set, which leaves
   * only the closed option on screen.
   */
  private var subTitles = emptyList<String>()
  private var selectedSubTitle: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.let { args ->
      subTitles =   args.getStringArrayList(ARG_SUBTITLE_LIST).orEmpty().toList<String>()
      selectedSubTitle = args.getString(ARG_SELECTED_SUBTITLE)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    onDismissCallback?.invoke()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    onShowCallback?.invoke()
    // binding comes from the base class and is cast here, so the cast throws if the base inflated
    // a different binding type.
    with(binding as SheetGalvanixSubtitleSelectorBinding) {
      viewClose.setOnClickListener {
        dismiss()
      }

        val updatedSelectedSubtitle = selectedSubTitle
        setSubTitlePool(subTitles, updatedSelectedSubtitle)
    }
  }

    private fun SheetGalvanixSubtitleSelectorBinding.setSubTitlePool(
      subTitlePool: List<String>,
      updatedSelectedSubtitle: String?,
    ) {
      // Clearing first keeps repeated calls from stacking duplicate chips.
      chipGroupSpeed.removeAllViews()
      val tf = root.context?.let {
        ResourcesCompat.getFont(it, R.font.satoshi_bold)
      }

      // The closed-subtitles label is always appended last. For example, the pool ["en", "de"]
      // yields chips en, de, then that label.
      val options = subTitlePool + listOf(root.context?.getString(R.string.subtitle_closed).toString())
      options.forEach { subtitle ->
        val chip = Chip(requireContext(), null).apply {
          text = subtitle
          isCheckable = true
          isCheckedIconVisible = false
          setTypeface(tf, Typeface.NORMAL)
          chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#02172C"))
          chipStrokeColor = AppCompatResources.getColorStateList(context, R.color.chip_stroke_selector)
          chipStrokeWidth = resources.getDimension(R.dimen.chip_stroke_width)
          chipCornerRadius = resources.getDimension(R.dimen.chip_corner_radius)
          setTextColor(Color.WHITE)
          // Only a chip whose text equals the saved selection starts checked, and a null selection
          // checks none.
          isChecked = updatedSelectedSubtitle == subtitle
        }
        chipGroupSpeed.addView(chip)
      }
      // The listener is attached after the chips are added and pre-checked, so the initial
      // isChecked values do not fire a selection.
      chipGroupSpeed.setOnCheckedStateChangeListener { chipGroup, list ->
        chipGroup.notifySubtitleSelected(list)
      }
    }

  private fun ChipGroup.notifySubtitleSelected(selectedChipId: List<Int>) {
    // An empty list means the checked chip was unchecked. That case reports nothing and leaves the
    // sheet open.
    if (selectedChipId.isNotEmpty()) {
      // Only the first checked id is used.
      val id = selectedChipId[0]
      val chip = findViewById<Chip>(id)
      // The chip's label, not its position, is reported, so choosing the closed entry sends its
      // localized string.
      val selectedSubTitle = chip.text.toString()
      onSubtitleClick?.invoke(selectedSubTitle)
      // Dismissing here runs onDismiss, so onDismissCallback follows onSubtitleClick.
      dismiss()
    }
  }

  companion object {
    const val ARG_SUBTITLE_LIST = "arg_subtitle_list"
    const val ARG_SELECTED_SUBTITLE = "arg_selected_subtitle"
    const val TAG = "GalvaNixPlaybackSpeedBottomSheet"
    fun createInstance(
      subtitlePool: List<String>?,
      selectedSubtitle: String?,
      onDismiss: (() -> Unit)? = null,
      onShow: (() -> Unit)? = null,
      onSubtitleClick: ((Any?) -> Any?)? = null
    ): GalvaNixPlaybackSpeedBottomSheet {
      return GalvaNixPlaybackSpeedBottomSheet(onDismiss, onShow, onSubtitleClick).apply {
        // The list is copied into an ArrayList for the bundle. A null pool stores a null argument,
        // which onCreate reads back as empty.
        arguments = bundleOf(
          ARG_SUBTITLE_LIST to subtitlePool?.let { ArrayList(it) },
          ARG_SELECTED_SUBTITLE to selectedSubtitle
        )
      }
    }

    /**
     * Convenience extension on FragmentManager that shows the sheet under TAG, so it can later be
     * found with findFragmentByTag.
     */
    fun FragmentManager.showSubTitlesBottomSheet(
      subTitleList: List<String>?,
      selectedSubTitle: String?,
      onDismiss: (() -> Unit)? = null,
      onShow: (() -> Unit)? = null,
      onSubtitleClick: (Any?) -> Any?
    ) {
      GalvaNixPlaybackSpeedBottomSheet.createInstance(
        subTitleList,
        selectedSubTitle,
        onDismiss,
        onShow,
        onSubtitleClick
      ).show(
        this,
        GalvaNixPlaybackSpeedBottomSheet.TAG
      )
    }
  }
}
