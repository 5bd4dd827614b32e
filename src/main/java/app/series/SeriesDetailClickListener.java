/*
 * A click handler whose type chooses the action on the series detail screen. Type 0 navigates
 * back, type 1 opens the follow-settings sheet, and any other value toggles following for a
 * logged-in user or shows a register sheet otherwise. The sheets report back to the fragment
 * through SeriesDetailBooleanAction and SeriesDetailCallback.
 */
package app.series;

import android.view.View;

import app.codeless.BooleanUtils;
import app.feed2.BaseContentViewModel;
import app.register.RegisterBottomSheet;
import app.sections.ListFilter;
import app.sheets.FollowSettingsBottomSheet;
import app.sheets.NotificationSettingsBottomSheetData;

import selsano.view.core.MainActivity;
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment;
import selsano.view.utils.extensions.DrawableExtensions;

public final class SeriesDetailClickListener implements android.view.View.OnClickListener {
   public final int type;
   public final SeriesDetailFragment fragment;

   public SeriesDetailClickListener(SeriesDetailFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      SeriesDetailFragment seriesFragment;
      switch(this.type) {
      case 0:
         seriesFragment = this.fragment;
         MainActivity activity = seriesFragment.getMainActivity();
         SeriesDetailFragmentData args = seriesFragment.seriesArguments;
         // Before popping the back stack, records on the activity whether the screen arguments
         // mark this screen as opened from the video player.
         activity.contentPendingFlag = BooleanUtils.isTrue(args != null ? Boolean.valueOf(args.getFromVideoPlayerScreen()) : null);
         DrawableExtensions.findNavController(seriesFragment).popBackStack();
         return;
      case 1:
         seriesFragment = this.fragment;
         String seriesId = seriesFragment.seriesId;
         // Nothing opens until the series id is known.
         if(seriesId != null) {
            NotificationSettingsBottomSheetData data = new NotificationSettingsBottomSheetData(seriesFragment.getViewModel().isFollowing(seriesId));
            // The sheet's Boolean toggles go to SeriesDetailBooleanAction type 0. Its no-argument
            // callback, SeriesDetailCallback type 0, refreshes follows and dismisses the sheet.
            FollowSettingsBottomSheet sheet = new FollowSettingsBottomSheet(data, new SeriesDetailBooleanAction(seriesFragment, seriesId, 0), new SeriesDetailCallback(seriesFragment, 0));
            sheet.show(seriesFragment.getParentFragmentManager(), "notificationSettingsSheet");
            // Stored so the sheet's callbacks can dismiss it through shownSheet.
            seriesFragment.shownSheet = sheet;
         }

         return;
      default:
         seriesFragment = this.fragment;
         // Logged-out users get the register sheet instead. Its callback, type 1, navigates to
         // login.
         if(seriesFragment.getViewModel().authRepository.isLoggedIn()) {
            String id = seriesFragment.seriesId;
            if(id != null) {
               BaseContentViewModel viewModel = seriesFragment.getViewModel();
               ListFilter filter = ListFilter.FOLLOWS;
               filter.getClass();
               // toggle the follow state of the series
               if(viewModel.filterState.contains(filter, id)) {
                  viewModel.fetchAndUpdate(filter, id, SeriesDetailFragment.class.getSimpleName());
               } else {
                  viewModel.updateStatus(filter, id, SeriesDetailFragment.class.getSimpleName());
               }
            }
         } else {
            new RegisterBottomSheet(new SeriesDetailCallback(seriesFragment, 1)).show(seriesFragment.getParentFragmentManager(), "RegisterBottomSheet");
         }
      }

   }
}
