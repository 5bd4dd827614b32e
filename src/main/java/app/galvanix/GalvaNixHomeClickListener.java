/*
 * Click handler for the home screen whose action number, fixed at construction, picks the effect:
 * opening the remaining-watch-rights bottom sheet or navigating from the home fragment to another
 * destination through HomeMappers.navigateToUrl. One listener class serves several views, each
 * created with its own action.
 */
package app.galvanix;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import selsano.view.R;
import selsano.view.features.dshortspage.presentation.home.GalvaNixHomeFragment;

import app.ads2.RemainingWatchRightsBottomSheet;
import app.home.mapper.HomeMappers;

public final class GalvaNixHomeClickListener implements View.OnClickListener {
    public final int action;
    public final GalvaNixHomeFragment fragment;

    public GalvaNixHomeClickListener(GalvaNixHomeFragment galvaNixHomeFragment, int i10) {
        this.action = i10;
        this.fragment = galvaNixHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GalvaNixHomeFragment galvaNixHomeFragment = this.fragment;

        // Actions 1 and 2 both go to the profile; 3 opens notifications, and every other value,
        // negatives included, opens search.
        switch (this.action) {
            case 0:
                RemainingWatchRightsBottomSheet remainingWatchRightsBottomSheet = new RemainingWatchRightsBottomSheet();
                // A fresh sheet is built on each click and attached to the fragment's parent
                // manager, not its child manager.
                FragmentManager parentFragmentManager = galvaNixHomeFragment.getParentFragmentManager();

                remainingWatchRightsBottomSheet.show(parentFragmentManager, "RemainingWatchRightsBottomSheet");
                break;
            case 1:
                HomeMappers.navigateToUrl(R.id.action_galvaNixFragment_to_profileFragment, galvaNixHomeFragment, "");
                break;
            case 2:
                HomeMappers.navigateToUrl(R.id.action_galvaNixFragment_to_profileFragment, galvaNixHomeFragment, "");
                break;
            case 3:
                HomeMappers.navigateToUrl(R.id.action_galvaNixFragment_to_notificationsFragment, galvaNixHomeFragment, "");
                break;
            default:
                HomeMappers.navigateToUrl(R.id.action_galvaNixFragment_to_searchFragment, galvaNixHomeFragment, "");
                break;
        }
    }
}
