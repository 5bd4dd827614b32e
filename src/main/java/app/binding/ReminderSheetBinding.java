/*
 * Holds the reminder sheet's root and seven child views as final fields, set once by the
 * constructor; getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import selsano.view.common.components.core.RoundedImageView;

/**
 * Binding of sheet_reminder (built by ReminderSheetBindingInflater, read by RemindMeBottomSheet).
 */
public final class ReminderSheetBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;

    public final FrameLayout remindMeButton;

    public final RoundedImageView coverImage;

    public final LinearLayout tagContainer;

    public final AppCompatTextView dateText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView tagText;

    public final View closeButton;

    /**
     * Parameters keep layout-style names while fields use descriptive ones: flRemindMe becomes
     * remindMeButton, ivCover becomes coverImage, llNewEpisode becomes tagContainer, tvDate
     * becomes dateText, tvShowName becomes titleText, tvTag becomes tagText and viewClose becomes
     * closeButton.
     */
    public ReminderSheetBinding(
            LinearLayout rootLayout,
            FrameLayout flRemindMe,
            RoundedImageView ivCover,
            LinearLayout llNewEpisode,
            AppCompatTextView tvDate,
            AppCompatTextView tvShowName,
            AppCompatTextView tvTag,
            View viewClose
    ) {
        this.rootLayout = rootLayout;
        remindMeButton = flRemindMe;
        coverImage = ivCover;
        tagContainer = llNewEpisode;
        dateText = tvDate;
        titleText = tvShowName;
        tagText = tvTag;
        closeButton = viewClose;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
