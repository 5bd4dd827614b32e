/*
 * Bottom sheet that shows a content item's image and name with a follow button. The button's
 * label, background and icon reflect isFollowing, and updateFollowButton redraws them when the
 * view is created and after each toggle. toggleFollow is the click outcome: when isUser is true it
 * flips the state and invokes onFollowClick, otherwise it invokes showRegisterBottomSheet. Both
 * paths then dismiss the sheet.
 */
package app.ui.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.core2.BaseBottomSheetFragment;
import app.binding.CardItemBinding;
import selsano.view.R;
import selsano.view.common.components.feature.DispatchClickListener;

import a.AppUtils;

public final class FollowContentBottomSheet extends BaseBottomSheetFragment {
    public static final String TAG = "FollowContentBottomSheetFragment";
    public static final FollowContentCompanion Companion = new FollowContentCompanion();
    private final FollowContentData data;
    /**
     * Held only by this instance: the constructor sets it to false, and only toggleFollow changes
     * it.
     */
    private boolean isFollowing;
    private final boolean isUser;
    private final kotlin.jvm.functions.Function0 onFollowClick;
    private final kotlin.jvm.functions.Function0 showRegisterBottomSheet;

    public FollowContentBottomSheet(FollowContentData data, boolean isUser, kotlin.jvm.functions.Function0 onFollowClick, kotlin.jvm.functions.Function0 showRegisterBottomSheet) {
        super(FollowContentBindingInflater.INSTANCE);
        this.data = data;
        this.isFollowing = false;
        this.isUser = isUser;
        this.onFollowClick = onFollowClick;
        this.showRegisterBottomSheet = showRegisterBottomSheet;
    }

    /**
     * The state is flipped and redrawn before onFollowClick runs, so the callback sees the new
     * value. When isUser is false, isFollowing is left unchanged.
     */
    public static void toggleFollow(FollowContentBottomSheet followContentBottomSheet) {
        if (followContentBottomSheet.isUser) {
            followContentBottomSheet.isFollowing = !followContentBottomSheet.isFollowing;
            followContentBottomSheet.updateFollowButton();
            followContentBottomSheet.onFollowClick.invoke();
            followContentBottomSheet.dismiss();
            return;
        }
        followContentBottomSheet.showRegisterBottomSheet.invoke();
        followContentBottomSheet.dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        AppUtils.loadImage(((CardItemBinding) getBinding()).thumbnail, this.data.image, 6);
        ((CardItemBinding) getBinding()).durationText.setText(this.data.name);
        // The button must be drawn here, after super.onViewCreated, because updateFollowButton
        // needs the binding and an attached context.
        updateFollowButton();
        ((CardItemBinding) getBinding()).titleText.setOnClickListener(new DispatchClickListener(this, 28));
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so this may
     * only run while the sheet is attached.
     */
    public final void updateFollowButton() {
        CardItemBinding cardItemBinding = (CardItemBinding) getBinding();
        boolean following = this.isFollowing;
        AppCompatTextView appCompatTextView = cardItemBinding.titleText;
        if (following) {
            appCompatTextView.setText(getString(R.string.following_live));
            appCompatTextView.setBackgroundResource(R.drawable.bg_live_page_button_selected);
            Context requireContext = requireContext();
            requireContext.getClass();
            com.google.android.material.datepicker.e_2.w(appCompatTextView, requireContext, R.drawable.ic_check);
            return;
        }
        appCompatTextView.setText(getString(R.string.follow_live));
        appCompatTextView.setBackgroundResource(R.drawable.bg_live_page_buttons);
        Context requireContext2 = requireContext();
        requireContext2.getClass();
        com.google.android.material.datepicker.e_2.w(appCompatTextView, requireContext2, R.drawable.ic_plus);
    }
}
