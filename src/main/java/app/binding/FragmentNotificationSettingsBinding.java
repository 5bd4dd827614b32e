/*
 * Keeps the views of the notification settings screen: a master switch, the list of followed
 * series and programs, and an empty state with a discover button. All references are passed in and
 * stored unchanged; getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import selsano.view.common.components.core.CustomSwitchButton;

/**
 * Binding of fragment_notification_settings: the views its inflater looks up and keeps.
 */
public final class FragmentNotificationSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatButton btnDiscoverSeries;

    /**
     * Same type as root but a separate argument; it holds the empty-followed-series block.
     */
    public final ConstraintLayout clEmptyFollowedSeries;

    public final AppCompatImageView ivBack;

    public final RecyclerView rvSeriesAndPrograms;

    public final CustomSwitchButton sbAllNotifications;

    public final AppCompatTextView tvSeriesAndPrograms;

    public final AppCompatTextView tvSeriesAndShows;

    /**
     * Assigns the arguments in order without checks. root and clEmptyFollowedSeries are both
     * ConstraintLayout, and tvSeriesAndPrograms and tvSeriesAndShows are both AppCompatTextView,
     * so swapping either pair compiles but binds the wrong view.
     */
    public FragmentNotificationSettingsBinding(ConstraintLayout root, AppCompatButton btnDiscoverSeries, ConstraintLayout clEmptyFollowedSeries, AppCompatImageView ivBack, RecyclerView rvSeriesAndPrograms, CustomSwitchButton sbAllNotifications, AppCompatTextView tvSeriesAndPrograms, AppCompatTextView tvSeriesAndShows) {
        this.root = root;
        this.btnDiscoverSeries = btnDiscoverSeries;
        this.clEmptyFollowedSeries = clEmptyFollowedSeries;
        this.ivBack = ivBack;
        this.rvSeriesAndPrograms = rvSeriesAndPrograms;
        this.sbAllNotifications = sbAllNotifications;
        this.tvSeriesAndPrograms = tvSeriesAndPrograms;
        this.tvSeriesAndShows = tvSeriesAndShows;
    }

    /**
     * Returns the ConstraintLayout as a View.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
