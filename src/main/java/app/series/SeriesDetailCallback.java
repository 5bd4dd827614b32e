/*
 * A no-argument callback whose type chooses one of three actions on the series detail fragment.
 * Type 0 refreshes the follow state and dismisses the shown sheet, type 1 navigates to login, and
 * any other value opens the content notification sheet and then cancels the fragment's state and
 * event jobs. SeriesDetailClickListener passes type 0 to the follow-settings sheet and type 1 to
 * the register sheet.
 */
package app.series;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.SeriesDetailBinding;
import app.home.mapper.HomeMappers;

import app.sections.ListFilter;
import app.sheets.NotificationContentData;
import app.sheets.NotificationSettingsFragment2;

import kotlinx.coroutines.Job;


import selsano.view.R;
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment;

public final class SeriesDetailCallback implements kotlin.jvm.functions.Function0 {
   public final int type;
   public final SeriesDetailFragment fragment;

   public SeriesDetailCallback(SeriesDetailFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   public final Object invoke() {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      SeriesDetailFragment seriesFragment = this.fragment;
      switch(this.type) {
      case 0:
         String seriesId = seriesFragment.seriesId;
         if(seriesId != null) {
            // The refresh is skipped while the series id is unknown. It passes the FOLLOWS filter,
            // the id and the fragment's simple class name.
            seriesFragment.getViewModel().fetchAndUpdate(ListFilter.FOLLOWS, seriesId, SeriesDetailFragment.class.getSimpleName());
         }

         BottomSheetDialogFragment sheet = seriesFragment.shownSheet;
         if(sheet != null) {
            sheet.dismiss();
         }
         break;
      case 1:
         HomeMappers.navigateToLoginFromFragment(seriesFragment);
         break;
      default:
         String id = seriesFragment.seriesId;
         if(id != null) {
            SeriesDetailBinding binding = seriesFragment.binding;
            if(binding != null) {
               AppCompatTextView titleView = binding.titleText;
               String title = titleView.getText().toString();
               String contentUrl = seriesFragment.contentUrl;
               // A missing content URL becomes an empty subtitle.
               String subtitle = contentUrl == null ? "" : contentUrl;
               // Both strings are formatted with the current title text, and getClass() rejects a
               // null result before the data object is built.
               String description = seriesFragment.getString(R.string.content_notification_sheet_description, title);
               description.getClass();
               String sheetTitle = seriesFragment.getString(R.string.content_notification_sheet_title, title);
               sheetTitle.getClass();
               NotificationContentData data = new NotificationContentData(titleView.getText().toString(), subtitle, sheetTitle, description);
               // The sheet starts from the view model's current follow state, and toggles come
               // back through SeriesDetailBooleanAction type 1.
               new NotificationSettingsFragment2(data, seriesFragment.getViewModel().isFollowing(id), new SeriesDetailBooleanAction(seriesFragment, id, 1))
                     .show(seriesFragment.getParentFragmentManager(), "contentNotificationBottomSheet");
            }
         }

         // Both jobs are cancelled even when the id or the binding is missing and no sheet was
         // shown.
         Job job = seriesFragment.stateJob;
         if(job != null) {
            job.cancel(null);
         }

         job = seriesFragment.eventJob;
         if(job != null) {
            job.cancel(null);
         }
      }

      return unit;
   }
}
