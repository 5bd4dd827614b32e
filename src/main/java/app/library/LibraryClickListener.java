/*
 * Click listener that drives LibraryFragment navigation through its NavController, one action per
 * kind: 0 goes back up, 1 opens watch later, 2 opens user follows, and any other value opens
 * continue watching. Each navigate call passes no arguments and no options.
 */
package app.library;

import android.view.View;

import selsano.view.R;
import selsano.view.features.library.presentation.LibraryFragment;
import selsano.view.utils.extensions.DrawableExtensions;

public final class LibraryClickListener implements View.OnClickListener {
  // Selects which action this listener performs.
  public final int kind;

  public final LibraryFragment fragment;

  public LibraryClickListener(LibraryFragment libraryFragment, int i) {
    this.kind = i;
    this.fragment = libraryFragment;
  }

  @Override
  public final void onClick(View view) {
    // The clicked view is ignored and only kind decides the action, so kind 3 and kind 99 both
    // reach continue watching.
    switch (this.kind) {
      case 0:
        DrawableExtensions.findNavController(this.fragment).navigateUp();
        break;
      case 1:
        DrawableExtensions.findNavController(this.fragment).navigate(R.id.action_libraryFragment_to_watchLaterFragment, null, null);
        break;
      case 2:
        DrawableExtensions.findNavController(this.fragment).navigate(R.id.action_libraryFragment_to_userFollowFragment, null, null);
        break;
      default:
        DrawableExtensions.findNavController(this.fragment).navigate(R.id.action_libraryFragment_to_continueWatchingFragment, null, null);
        break;
    }
  }
}
