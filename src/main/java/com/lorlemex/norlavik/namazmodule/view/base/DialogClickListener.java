package com.lorlemex.norlavik.namazmodule.view.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.r0;
import androidx.room.i0_2;

import com.google.android.exoplayer2.trackselection.k_2;
import com.google.android.exoplayer2.trackselection.l_2;
import com.google.android.exoplayer2.trackselection.t_2;
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity;
import com.lorlemex.norlavik.namazmodule.view.mosques.NearestMosquesFragment;

import app.ui.dialogs.GalleryPermissionDialog;

import selsano.view.common.videoplayer.BaseVideoPlayer;
import selsano.view.common.videoplayer.VideoQuality;
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment;
import selsano.view.features.splash.presentation.SplashFragment;

import app.pip.h_2;

/**
 * Each kind expects a matching target type. Kinds 0 to 2 take r0, WelcomeActivity and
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
                UtilKt.onSettingsDialogOpenClick((r0) this.target, dialogInterface, i);
                return;
            case 1:
                WelcomeActivity.onOpenSettingsClick((WelcomeActivity) this.target, dialogInterface, i);
                return;
            case 2:
                NearestMosquesFragment.openAppSettings((NearestMosquesFragment) this.target, dialogInterface, i);
                return;
            case 3:
                // Applies the chosen video quality to the track selector.
                BaseVideoPlayer baseVideoPlayer = (BaseVideoPlayer) this.target;
                // The clicked row index doubles as the index into VideoQuality entries, so the
                // dialog rows must list qualities in the enum's declaration order. An index beyond
                // the entries fails in get.
                baseVideoPlayer.playbackState = i;
                kotlin.enums.EnumEntries entries = VideoQuality.getEntries();
                int selectedIndex = baseVideoPlayer.playbackState;
                VideoQuality videoQuality = (VideoQuality) ((java.util.List) entries).get(selectedIndex);
                kotlin.Lazy lazy = baseVideoPlayer.contextLazy;
                k_2 builder = ((t_2) lazy.getValue()).l();
                // C gets true for every quality except DEFAULT, so choosing DEFAULT turns it back
                // off.
                builder.C(videoQuality != VideoQuality.DEFAULT);
                builder.D(videoQuality.getBitrate());
                // The parameters are built and applied to the same lazily created instance that
                // supplied the builder, so the selection replaces its current parameters.
                l_2 parameters = new l_2(builder);
                ((t_2) lazy.getValue()).t(parameters);
                dialogInterface.dismiss();
                return;
            case 4:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                // Row 0 picks a photo and row 1 dismisses. Any other index does nothing and leaves
                // the dialog open.
                if (i != 0) {
                    if (i == 1) {
                        dialogInterface.dismiss();
                        return;
                    }
                    return;
                } else if (h_2.a(editProfileFragment.requireContext(), Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // The picked image comes back to the fragment's activity result under request
                    // code 1.
                    editProfileFragment.startActivityForResult(intent, 1);
                    return;
                } else {
                    // Without the permission, the dialog's callback is wired to the fragment's
                    // requestGalleryPermission, and the picker is not opened.
                    new GalleryPermissionDialog(new i0_2(0, editProfileFragment, EditProfileFragment.class, "requestGalleryPermission", "requestGalleryPermission()V", 0, 6)).show(editProfileFragment.getParentFragmentManager(), "GalleryPermissionDialog");
                    return;
                }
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
}
