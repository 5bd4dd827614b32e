/*
 * Item callback for LibraryFragment that turns a tapped item into navigation, chosen by kind. Kind
 * 0 opens series detail for an ImageWithInfoViewData, kind 2 starts the video player for one, and
 * kind 1 or any other value hands a WatchLaterViewData to LibraryFragment.openContentItem. The
 * argument is cast to the type its kind expects, so a mismatched item throws ClassCastException.
 * Each path returns kotlin.Unit.
 */
package app.library;

import android.content.Context;
import android.os.Bundle;

import app.series.SeriesDetailFragmentData;


import selsano.view.R;
import selsano.view.common.components.feature.ImageWithInfoViewData;
import selsano.view.common.components.feature.WatchLaterViewData;
import selsano.view.features.library.presentation.LibraryFragment;
import selsano.view.utils.extensions.DrawableExtensions;


import app.videoplayer.VideoPlayerFragmentData;

public final class LibraryEventHandler implements kotlin.jvm.functions.Function1 {
  // Selects which action this handler performs.
  public final int kind;

  public final LibraryFragment fragment;

  public LibraryEventHandler(LibraryFragment libraryFragment, int i) {
    this.kind = i;
    this.fragment = libraryFragment;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        ImageWithInfoViewData imageWithInfoViewData = (ImageWithInfoViewData) obj;
        SeriesDetailFragmentData seriesDetailFragmentData = new SeriesDetailFragmentData(String.valueOf(imageWithInfoViewData.getUrl()), false);
        Bundle bundle = new Bundle();
        // The destination's arguments carry the parcelable under the key "data".
        bundle.putParcelable("data", seriesDetailFragmentData);
        DrawableExtensions.findNavController(this.fragment).navigate(R.id.action_libraryFragment_to_seriesDetailFragment, bundle, null);
        break;
      case 1:
        WatchLaterViewData watchLaterViewData = (WatchLaterViewData) obj;
        LibraryFragment.openContentItem(this.fragment,watchLaterViewData);
        break;
      case 2:
        ImageWithInfoViewData imageWithInfoViewData2 = (ImageWithInfoViewData) obj;
        String str = imageWithInfoViewData2.getUrl();
        // A null or empty url skips the player and only passes "Media file not found!" with the
        // fragment's context to e_2.z.
        if (str != null && str.length() != 0) {
          String url = imageWithInfoViewData2.getUrl();
          this.fragment.getMainActivity().openVideoPlayer(new VideoPlayerFragmentData(54, 0L, url == null ? "" : url, "Library"));
        } else {
          // requireContext throws IllegalStateException if the fragment is no longer attached.
          Context contextRequireContext = this.fragment.requireContext();
          com.google.android.material.datepicker.e_2.z(contextRequireContext, "Media file not found!");
        }
        return kotlin.Unit.INSTANCE;
      default:
        WatchLaterViewData watchLaterViewData2 = (WatchLaterViewData) obj;
        LibraryFragment.openContentItem(this.fragment,watchLaterViewData2);
        break;
    }
    return kotlin.Unit.INSTANCE;
  }
}
