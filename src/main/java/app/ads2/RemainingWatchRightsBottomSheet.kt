/*
 * Displays the user's coin balance in a fully expanded bottom sheet that closes when its close
 * view is tapped.
 */
package app.ads2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.core2.BaseBottomSheetFragment
import app.binding.BottomSheetRemainingWatchRightsBinding

class RemainingWatchRightsBottomSheet : BaseBottomSheetFragment(
    RemainingWatchRightsBindingInflater
) {

    /**
     * Scoped to the activity, so this is the same instance whose rightsState the coin update sets.
     */
    private val remainingWatchRightsViewModel: RemainingWatchRightsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        (binding as BottomSheetRemainingWatchRightsBinding).run {
            // The count is read once when the view is created; later changes to rightsState do not
            // update the text.
            tvCoinCount.text = remainingWatchRightsViewModel.rightsState.value.toString()

            viewCloseDialog.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "RemainingWatchRightsBottomSheet"
    }
}
