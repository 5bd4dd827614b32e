/*
 * Click listener for GalvaNixFragment with two actions. Kind 0 records on MainActivity whether the
 * shorts screen was opened from the video player, then navigates up. Any other kind navigates to
 * the user follow screen and marks the shorts view model's uiState with the LEAVED_PAGE event.
 */
package app.shorts;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

import selsano.view.R;
import selsano.view.core.MainActivity;
import selsano.view.features.galvanix.presentation.GalvaNixFragment;
import selsano.view.features.galvanix.presentation.PageState;
import selsano.view.features.galvanix.presentation.ShortsViewModel;
import selsano.view.utils.extensions.DrawableExtensions;


public final class ShortsClickListener implements View.OnClickListener {
  // Selects which action this listener performs.
  public final int kind;

  public final GalvaNixFragment fragment;

  public ShortsClickListener(GalvaNixFragment galvaNixFragment, int i) {
    this.kind = i;
    this.fragment = galvaNixFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        MainActivity activity = this.fragment.getMainActivity();
        GalvaNixFragmentData fragmentData = this.fragment.getArgs();
        // Set before navigateUp. Without fragmentData, false is stored.
        activity.setShortsFromVideoPlayer(fragmentData != null && fragmentData.getFromVideoPlayerScreen());
        DrawableExtensions.findNavController(this.fragment).navigateUp();
        break;
      default:
        // Navigation is requested before the state change, so the event is set after the move has
        // been issued.
        DrawableExtensions.findNavController(this.fragment).navigate(R.id.action_GalvaNixFragment_to_userFollowFragment, null, null);
        MutableStateFlow mutableStateFlow = this.fragment.getViewModel().uiState;
        while (true) {
          Object value = mutableStateFlow.getValue();
          PageState state = (PageState) value;
          // Only the event field is replaced, and the five API and update states are copied from
          // the value just read. The compare-and-set retries if another writer changed the value
          // first.
          if (mutableStateFlow.compareAndSet(value, state.copy(ShortsViewModel.ShortsEvent.LEAVED_PAGE, state.getContentDataApiState(),
                  state.getFollowedContentApiState(), state.getRemoveContentUpdateState(), state.getAddUserContentUpdateState(),
                  state.getContentDetailApiState()))) {
            break;
          }
        }
        break;
    }
  }
}
