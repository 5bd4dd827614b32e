/*
 * Receives a Boolean from a settings sheet. It launches FollowToggleContinuation on the view
 * model's scope with the series id and that Boolean, then dismisses the fragment's shownSheet if
 * one is set. Both type values run identical code. SeriesDetailClickListener creates type 0 for
 * the follow-settings sheet, and SeriesDetailCallback creates type 1 for the content notification
 * sheet.
 */
package app.series;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


import coroutines.CoroutineLauncher;


import selsano.view.features.seriesdetail.presentation.FollowToggleContinuation;
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment;
import selsano.view.features.seriesdetail.presentation.SeriesDetailViewModel;

public final class SeriesDetailBooleanAction implements kotlin.jvm.functions.Function1 {
   public final int type;
   public final SeriesDetailFragment fragment;
   public final String seriesId;

   public SeriesDetailBooleanAction(SeriesDetailFragment fragment, String seriesId, int type) {
      this.type = type;
      this.fragment = fragment;
      this.seriesId = seriesId;
   }

   public final Object invoke(Object value) {
      switch(this.type) {
      case 0: {
         boolean enabled = ((Boolean)value).booleanValue();
         SeriesDetailViewModel viewModel = this.fragment.getViewModel();
         String id = this.seriesId;
         // Fails with NullPointerException before launching if the captured id is null.
         id.getClass();
         CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new FollowToggleContinuation(viewModel, id, enabled, null), 3);
         // Dismisses whichever sheet is stored in shownSheet, if any, after the toggle has
         // started.
         BottomSheetDialogFragment sheet = this.fragment.shownSheet;
         if(sheet != null) {
            sheet.dismiss();
         }

         return kotlin.Unit.INSTANCE;
      }
      default: {
         boolean enabled = ((Boolean)value).booleanValue();
         SeriesDetailViewModel viewModel = this.fragment.getViewModel();
         String id = this.seriesId;
         id.getClass();
         CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new FollowToggleContinuation(viewModel, id, enabled, null), 3);
         BottomSheetDialogFragment sheet = this.fragment.shownSheet;
         if(sheet != null) {
            sheet.dismiss();
         }

         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
