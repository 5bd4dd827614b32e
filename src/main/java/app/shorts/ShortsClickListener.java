package app.shorts;

import android.view.View;

import gm.MutableStateFlow;

import selsano.view.R;
import selsano.view.core.MainActivity;
import selsano.view.features.galvanix.presentation.GalvaNixFragment;
import selsano.view.features.galvanix.presentation.PageState;
import selsano.view.features.galvanix.presentation.ShortsViewModel;
import selsano.view.utils.extensions.DrawableExtensions;

import app.codeless.CodelessHelper;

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
    // Kind 0 goes back and any other kind opens the follow screen, so an unexpected kind navigates
    // forward.
    switch (this.kind) {
      case 0:
        MainActivity activity = this.fragment.getMainActivity();
        GalvaNixFragmentData fragmentData = this.fragment.fragmentData;
        // Set before navigateUp. Without fragmentData, a null is passed on instead of a Boolean.
        activity.shortsFromVideoPlayer = CodelessHelper.fromNullableBoolean(fragmentData != null ? Boolean.valueOf(fragmentData.fromVideoPlayerScreen) : null);
        DrawableExtensions.findNavController(this.fragment).navigateUp();
        break;
      default:
        DrawableExtensions.findNavController(this.fragment).navigate(R.id.action_GalvaNixFragment_to_userFollowFragment, null, null);
        MutableStateFlow mutableStateFlow = this.fragment.getViewModel().uiState;
        // Re-read and retry until compareAndSet wins, so fields changed concurrently by others are
        // kept.
        while (true) {
          Object value = mutableStateFlow.getValue();
          // Only the event is replaced with LEAVED_PAGE; the copy keeps the rest of the state.
          if (mutableStateFlow.compareAndSet(value, PageState.copy((PageState) value, ShortsViewModel.ShortsEvent.LEAVED_PAGE, null, null, null, null, 62))) {
            break;
          }
        }
        break;
    }
  }
}
