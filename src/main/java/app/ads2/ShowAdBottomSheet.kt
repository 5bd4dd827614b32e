/*
 * Shows a bottom sheet offering coins for watching an ad. On view creation it expands the dialog
 * and reads the stored reward count. It then runs a gradient animation over part of the title and
 * marks the count inside the description with a rounded badge. Tapping watch-now calls confirm,
 * which runs onConfirm and then dismisses; the close view only dismisses. onDismissed fires after
 * either path. The callbacks live only in constructor fields, which is why a recreated instance
 * closes itself.
 */
package app.ads2

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import selsano.view.R
import selsano.view.databinding.BottomSheetShowAdBinding
import selsano.view.utils.extensions.GradientTextRunnable
import selsano.view.utils.extensions.RoundedBadgeSpan

import app.prefs.PreferencesStorage

/**
 * Both callbacks default to null, and the sheet works without either one.
 */
class ShowAdBottomSheet(
    private val onConfirm: (() -> Unit)? = null,
    private val onDismissed: (() -> Unit)? = null
) : InjectableFragment() {

    // The Hilt base inflates the sheet through ShowAdBindingInflater
    private val sheetBinding: BottomSheetShowAdBinding
        get() = binding as BottomSheetShowAdBinding

    /**
     * Injected before use; onViewCreated reads it to find the reward count.
     */
    @Inject
    lateinit var preferencesManager: PreferencesStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: its callbacks were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * onConfirm runs before dismiss, so the confirm callback always precedes onDismissed.
     */
    private fun confirm() {
        onConfirm?.invoke()
        dismiss()
    }

    /** Runs on every dismissal, after confirm's callback when the user accepted. */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        val prefs = preferencesManager.prefs
        // Falls back to "0" when the preference is missing, so the badge search below always has a
        // string to look for.
        val rewardCoinCount = prefs.getString("ad_reward_coin_count", "0") ?: "0"
        val fullText = getString(R.string.show_ad_title)
        val partitionText = getString(R.string.show_ad_title_partition)
        // The count is formatted into the description, which lets indexOf locate it for the badge.
        val descriptionText = getString(R.string.show_ad_description, rewardCoinCount)
        val shimmeringView = sheetBinding.tvShowAdTitle
        // Five colours are resolved through the title view's context, with bright_blue appearing
        // twice in the sequence.
        val gradientColors =
            (
                listOf(
                    R.color.violet,
                    R.color.bright_blue,
                    R.color.bright_aqua,
                    R.color.bright_blue,
                    R.color.amber
                ).map { shimmeringView.context.getColor(it) }
            ).toIntArray()
        // An empty partition selects the whole title. Otherwise the span covers the partition's
        // first occurrence: for the title "Watch and earn" with partition "earn", start is 10 and
        // end is 14.
        val startIndex =
            if (partitionText.isEmpty()) {
                0
            } else {
                fullText.indexOf(partitionText)
            }
        // If the partition is not found in the title, the title is shown as plain text with no
        // gradient.
        if (startIndex == -1) {
            shimmeringView.text = fullText
        } else {
            val endIndex =
                if (partitionText.isEmpty()) {
                    fullText.length
                } else {
                    startIndex + partitionText.length
                }
            val spannable = SpannableString(fullText)
            // post queues the GradientTextRunnable to run later on the view's thread instead of
            // running it immediately.
            shimmeringView.post(
                GradientTextRunnable(
                    shimmeringView,
                    fullText,
                    gradientColors,
                    spannable,
                    startIndex,
                    endIndex
                )
            )
        }
        sheetBinding.tvShowAdDescription.apply {
            val spannable = SpannableString(descriptionText)
            // Only the first occurrence is marked. For "Earn 5 coins" with count "5", from is 5
            // and end is 6. If the same digits appear earlier in the text, the badge lands there
            // instead.
            val from = descriptionText.indexOf(rewardCoinCount)
            val end = from + rewardCoinCount.length

            if (from == -1) {
                text = descriptionText
                return@apply
            }

            // The badge has a 2-pixel stroke, a fill of 0, and an 8-pixel corner radius. The same
            // drawable is passed to both arguments of RoundedBadgeSpan.
            val bg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setStroke(2, -15884575)
                setColor(0)
                cornerRadius = 8f
            }
            spannable.setSpan(
                RoundedBadgeSpan(bg, bg),
                from,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannable
        }
        // The shimmer is started here, and nothing in this class stops it.
        sheetBinding.shimmerLayout.startShimmer()
        sheetBinding.flWatchNow.setOnClickListener { confirm() }
        // Closing only dismisses, so onDismissed runs but onConfirm does not.
        sheetBinding.viewCloseDialog.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * The fixed tag string for this sheet.
         */
        const val TAG = "ShowAdBottomSheet"

        /** The watch-now button's Java listener (FragmentClickListener action 0) confirms through here. */
        @JvmStatic
        fun confirm(sheet: ShowAdBottomSheet) = sheet.confirm()
    }
}
