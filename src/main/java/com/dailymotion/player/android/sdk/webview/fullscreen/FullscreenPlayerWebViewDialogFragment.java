/*
 * Shows the player full screen by moving the PlayerContainerView out of its PlayerView into this
 * borderless dialog, and back again on exit. FullscreenHolder carries the PlayerView, the
 * requested Orientation and this fragment between the caller and the dialog. onCreateView moves
 * the view in; onViewCreated then toggles the bridge's fullscreen flag, fades the player in and
 * forces the orientation. exitFullscreenDialogFragment reverses each step. The activity's prior
 * requested orientation is restored on exit, and FullscreenOrientationHelper follows physical
 * rotation while the dialog is resumed.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dailymotion.player.android.sdk.Orientation;
import com.dailymotion.player.android.sdk.PlayerContainerView;
import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.R;
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.utils.SdkMarker;
import com.dailymotion.player.android.sdk.webview.bridge.FullscreenChangedMessage;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;
import com.dailymotion.player.android.sdk.webview.WebViewPlayerController;

import logging.Logger;



@SdkMarker
public final class FullscreenPlayerWebViewDialogFragment extends DialogFragment {

  /**
   * Layout root that receives the player container; null until onCreateView inflates it.
   */
  private FrameLayout rootContainer;
  /**
   * Container currently shown here, set by addContainerView and used again on exit.
   */
  private @Nullable PlayerContainerView containerView;

  /**
   * Null when no activity was attached in onCreate, in which case rotation following is skipped.
   */
  private @Nullable FullscreenOrientationHelper orientationHelper;
  /**
   * Restored by removeActivityFullscreenSetup and kept across recreation through the saved state.
   */
  private int orientationBeforeFullscreen;

  /**
   * Set once exit has run, so onDismiss does not run it a second time after a back-press exit.
   */
  private boolean didRestoreState;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // No frame and theme 0 leave the whole window to the player.
    setStyle(STYLE_NO_FRAME, 0);

    FragmentActivity activity = getActivity();
    if (activity != null) {
      // Captured before any fullscreen orientation is forced, so that exiting can restore it.
      // A recreated dialog keeps the value from the first creation, since the current one is forced.
      orientationBeforeFullscreen =
          savedInstanceState != null
              ? savedInstanceState.getInt(
                  KEY_ORIENTATION_BEFORE_FULLSCREEN, activity.getRequestedOrientation())
              : activity.getRequestedOrientation();
      PlayerLogger.validateMessage("[Fullscreen] Saved orientation=" + orientationBeforeFullscreen);
      orientationHelper = new FullscreenOrientationHelper(activity);
    }
  }

  private static final String KEY_ORIENTATION_BEFORE_FULLSCREEN = "orientationBeforeFullscreen";

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Lets a recreated dialog restore the pre-fullscreen orientation rather than the forced one.
    outState.putInt(KEY_ORIENTATION_BEFORE_FULLSCREEN, orientationBeforeFullscreen);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    // Runs again from onStart; both steps only set values, so repeating them does no harm.
    setupActivityForFullscreen();

    View view =
        inflater.inflate(
            R.layout.dm_sdk_fragment_dialog_fullscreen_player_webview, container, false);
    rootContainer = view.findViewById(R.id.fullscreenDialogRootContainer);

    // Registered before the move below, which reads it back from FullscreenHolder.
    FullscreenHolder.fragment = this;
    PlayerView holderPlayerView = FullscreenHolder.playerView;
    PlayerContainerView view2 =
        holderPlayerView != null ? holderPlayerView.getContainerView$sdk_release() : null;
    FullscreenPlayerWebViewDialogFragment fragment2 = FullscreenHolder.fragment;
    if (view2 != null && fragment2 != null) {
      // A view can have only one parent, so the container is detached from the inline layout
      // before it is added here.
      android.view.ViewParent parent = view2.getParent();
      ViewGroup viewGroup =
          ((android.view.ViewParent) parent) instanceof ViewGroup ? (ViewGroup) parent : null;
      if (viewGroup != null) {
        viewGroup.removeView(view2);
      }
      fragment2.addContainerView$sdk_release(view2);
    }

    // Resizes the ad video for the new size and swaps its button to exit fullscreen.
    if (containerView != null) {
      AdContainerView adView = containerView.getAdContainerView();
      if (adView != null) {
        adView.resizeVideoView();
        adView.showExitFullscreenButton();
      }
    }

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();

    // Done on start, when the dialog window exists and getView is non-null for the insets
    // listener.
    setupForEdgeToEdge();
    setupActivityForFullscreen();
  }

  @Override
  public void onPause() {
    super.onPause();

    // Stops sensor callbacks while paused; disable also clears any pending request.
    if (orientationHelper != null) {
      orientationHelper.disable();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    FullscreenOrientationHelper helper = orientationHelper;
    if (helper != null) {
      // Follows physical rotation only while the dialog is in the foreground.
      helper.enable();
    }
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {

    // A dismissal not started by exit still restores the player and the orientation. Passing false
    // avoids calling dismiss again from inside onDismiss.
    if (!didRestoreState) {
      exitFullscreenDialogFragment$sdk_release(false);
    }

    super.onDismiss(dialog);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Only on first creation: a recreated dialog already has fullscreen state, and toggling the
    // flag again would undo it.
    if (savedInstanceState == null) {
      if (containerView != null) {
        PlayerWebView webView = containerView.getPlayerWebView();
        if (webView != null) {
          WebViewPlayerController bridge = webView.bridge;
          // The flag is flipped, not set, so it stays in step only if each entry is paired with
          // one exit. The command tells the web player the state changed.
          bridge.fullscreenActive = !((boolean) bridge.fullscreenActive);
          bridge.bridgeCommandSender.sendCommand(new FullscreenChangedMessage());
        }
      }

      fadeInContainerView();

      int orientation;
      FullscreenOrientation fullscreenOrientationEnum;
      // Maps the Orientation to the enum the helper compares against and to the ActivityInfo
      // constant. 1 and 0 are SCREEN_ORIENTATION_PORTRAIT and SCREEN_ORIENTATION_LANDSCAPE.
      Orientation playerOrientation = FullscreenHolder.orientation;
      if (playerOrientation != null) {
        if (playerOrientation instanceof Orientation.Portrait) {
          fullscreenOrientationEnum = FullscreenOrientation.PORTRAIT;
          orientation = 1;
        } else if (playerOrientation instanceof Orientation.ReversePortrait) {
          fullscreenOrientationEnum = FullscreenOrientation.REVERSE_PORTRAIT;
          orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else if (playerOrientation instanceof Orientation.Landscape) {
          fullscreenOrientationEnum = FullscreenOrientation.LANDSCAPE;
          orientation = 0;
        } else if (playerOrientation instanceof Orientation.ReverseLandscape) {
          fullscreenOrientationEnum = FullscreenOrientation.REVERSE_LANDSCAPE;
          orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
          // Any other Orientation subtype returns early, leaving the activity orientation and the
          // helper untouched.
          Logger.reportUnsupported();
          return;
        }
      } else {
        // With no requested orientation, the player goes to landscape.
        fullscreenOrientationEnum = FullscreenOrientation.LANDSCAPE;
        orientation = 0;
      }

      FragmentActivity dialogActivity = getActivity();
      if (dialogActivity != null) {
        dialogActivity.setRequestedOrientation(orientation);
      }

      // Marks the forced orientation as pending, so the listener ignores the sensor until the
      // device is turned to match instead of snapping back to how it is held now.
      FullscreenOrientationHelper helper = orientationHelper;
      if (helper != null) {
        helper.requestedOrientation = fullscreenOrientationEnum;
        helper.lastDetectedOrientation = fullscreenOrientationEnum;
        helper.hasRequestedOrientation = true;
      }
    }
  }

  /**
   * Keeps the container and, once the root exists, adds it at full size in front of the root's
   * other children.
   */
  public final void addContainerView$sdk_release(@NonNull PlayerContainerView viewData) {
    containerView = viewData;

    ViewGroup root = rootContainer;
    if (root != null) {
      root.addView(
          containerView,
          new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      root.bringChildToFront(containerView);
    }
  }

  public final void exitFullscreenDialogFragment$sdk_release(boolean animate) {
    // Set first, so the onDismiss triggered by dismiss below does not run this method again.
    didRestoreState = true;

    // Bars and activity orientation are restored before the dialog goes.
    removeEdgeToEdgeSetup();
    removeActivityFullscreenSetup();

    // On back press the dialog is dismissed here; when called from onDismiss it is already
    // closing, so animate is false.
    if (animate) {
      dismiss();
    }

    // Moves the container back from this dialog into its PlayerView, detaching it first because it
    // still has a parent here.
    PlayerView holderPlayerView = FullscreenHolder.playerView;

    PlayerContainerView fullscreenContainer =
        holderPlayerView != null ? holderPlayerView.getContainerView$sdk_release() : null;

    PlayerContainerView fsContainer = fullscreenContainer;

    if (fsContainer != null && holderPlayerView != null) {
      AdContainerView adView = fsContainer.getAdContainerView();
      if (adView != null) {
        // Mirrors the exit button that was shown on entry.
        adView.showEnterFullscreenButton();
      }

      android.view.ViewParent parent = fsContainer.getParent();
      ViewGroup vg = ((android.view.ViewParent) parent) instanceof ViewGroup ? (ViewGroup) parent : null;
      if (vg != null) {
        vg.removeView(fsContainer);
      }

      holderPlayerView.registerContainerView$sdk_release(fsContainer);
    }

    // Clearing the holder ends this fullscreen session; later reads find no player view or
    // fragment.
    FullscreenHolder.fragment = null;
    FullscreenHolder.playerView = null;

    // containerView still refers to the moved container, so its bridge flag is toggled back and
    // the web player is told.
    if (containerView != null) {
      PlayerWebView webView = containerView.getPlayerWebView();
      if (webView != null) {
        WebViewPlayerController bridge = webView.bridge;
        bridge.fullscreenActive = !((boolean) bridge.fullscreenActive);
        bridge.bridgeCommandSender.sendCommand(new FullscreenChangedMessage());
      }
    }
  }

  private final void fadeInContainerView() {
    PlayerContainerView view = containerView;
    if (view != null) {
      // Starts fully transparent and fades to opaque over 300 ms.
      view.setAlpha(0f);
      view.animate().alpha(1f).setDuration(300).start();
    }
  }

  // --- SDK fullscreen

  private final void setupActivityForFullscreen() {
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }

      dialog.setOnKeyListener(
          (arg1, arg2, event) -> {
            // Back leaves fullscreen and is consumed; other keys fall through to the dialog's
            // default handling.
            if (arg2 == KeyEvent.KEYCODE_BACK) {
              exitFullscreenDialogFragment$sdk_release(true);
              return true;
            }
            return false;
          });
    }
  }

  private final void setupForEdgeToEdge() {
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Lets the dialog content draw behind the system bars; the insets listener below adds the
        // space back as padding.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        View decorView = window.getDecorView();
        // The compat controller picks its implementation by API level, the same one that
        // removeEdgeToEdgeSetup gets, so that showing the bars undoes what this call applied.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);

        // bar type mask
        controller.hide(519);
        // Hidden bars reappear briefly on a swipe from the edge, then hide again on their own.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        View view = getView();
        if (view != null) {
          // Pads the fragment's view by the masked insets so the player stays clear of them.
          ViewCompat.setOnApplyWindowInsetsListener(
              view,
              FullscreenPlayerWebViewDialogFragment::applyEdgeToEdgeInsets);
        }
      }
    }
  }

  private final void removeEdgeToEdgeSetup() {
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);

        // Shows the same bar types that setupForEdgeToEdge hid.
        controller.show(519);
      }
    }
  }

  private final void removeActivityFullscreenSetup() {
    FullscreenOrientationHelper helper = orientationHelper;
    if (helper != null) {
      // Disabled before restoring, so no later sensor callback can lock a new orientation.
      helper.disable();
    }

    PlayerLogger.validateMessage("[Fullscreen] restore orientation=" + orientationBeforeFullscreen);

    FragmentActivity activity = getActivity();
    if (activity != null) {
      // For example, SCREEN_ORIENTATION_UNSPECIFIED (-1) lets the system choose the orientation
      // freely again.
      activity.setRequestedOrientation(orientationBeforeFullscreen);
    }
  }

  // --- Edge to edge for fullscreen window

  public static WindowInsetsCompat applyEdgeToEdgeInsets(
      @NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
    // inset types to apply as padding
    Insets insets = windowInsets.getInsets(647);
    // Replaces any earlier padding on the view; returning CONSUMED keeps child views from applying
    // the same insets again.
    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
    return WindowInsetsCompat.CONSUMED;
  }
}
