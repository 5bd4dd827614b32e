package com.lorlemex.norlavik.namazmodule.view.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity;
import com.lorlemex.norlavik.namazmodule.view.mosques.NearestMosquesFragment;

import selsano.view.common.videoplayer.BaseVideoPlayer;
import selsano.view.common.videoplayer.VideoQuality;
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment;
import selsano.view.features.splash.presentation.SplashFragment;

/**
 * Each kind expects a matching target type. Kinds 0 to 2 take FragmentActivity, WelcomeActivity and
 * NearestMosquesFragment, 3 takes BaseVideoPlayer, 4 takes EditProfileFragment, and any other
 * value takes SplashFragment. A mismatched target throws ClassCastException on click.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs.
    public final int kind;
    public final Object target;


    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                openAppDetailsSettings((FragmentActivity) this.target);
                return;
            case 1:
                openAppDetailsSettings((WelcomeActivity) this.target);
                return;
            case 2:
                openAppDetailsSettings(((NearestMosquesFragment) this.target).requireActivity());
                return;
            case 3:
                // Applies the chosen video quality to the track selector.
                BaseVideoPlayer baseVideoPlayer = (BaseVideoPlayer) this.target;
                // The clicked row index doubles as the index into VideoQuality entries, so the
                // dialog rows must list qualities in the enum's declaration order. An index beyond
                // the entries fails in get.
                baseVideoPlayer.setPlaybackState(i);
                kotlin.enums.EnumEntries entries = VideoQuality.getEntries();
                // The player applies the quality's bitrate to its track selector.
                baseVideoPlayer.setCurrentQuality((VideoQuality) ((java.util.List) entries).get(i));
                dialogInterface.dismiss();
                return;
            case 4:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                // Row 0 picks a photo (the fragment checks the gallery permission first) and row 1
                // dismisses. Any other index does nothing and leaves the dialog open.
                if (i == 0) {
                    editProfileFragment.openGallery();
                } else if (i == 1) {
                    dialogInterface.dismiss();
                }
                return;
            default:
                SplashFragment splashFragment = (SplashFragment) this.target;
                // A detached fragment has no context, so the click is ignored rather than starting
                // an activity.
                if (splashFragment.isAdded()) {
                    Context context = splashFragment.getContext();
                    if (context != null) {
                        Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
                        // The market link is tried first and the web page second. Checking
                        // resolveActivity keeps startActivity from throwing
                        // ActivityNotFoundException when no handler exists.
                        if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
                            splashFragment.startActivity(marketIntent);
                            return;
                        }
                        Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                        if (webIntent.resolveActivity(context.getPackageManager()) != null) {
                            splashFragment.startActivity(webIntent);
                            return;
                        }
                        // With neither handler available, the failure is logged and also shown to
                        // the user.
                        Log.d("SplashFragment", "Play Store veya web browser bulunamadı, URL açılamıyor");
                        com.google.android.material.datepicker.e_2.z(context, "Play Store veya web browser bulunamadı, URL açılamıyor");
                        return;
                    }
                    return;
                }
                return;
        }
    }

    // Opens this app's details page in system settings, where the permission can be granted by hand.
    private static void openAppDetailsSettings(FragmentActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
