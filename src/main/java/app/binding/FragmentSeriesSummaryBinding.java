/*
 * Keeps the views of the series summary screen: cover image, date, header, summary and title
 * texts, and back and share targets. SeriesSummaryViewInflater builds it through the static
 * inflate. The root is private and reachable only through getRoot, which returns it as a
 * ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ui.seriessummary.SeriesSummaryViewInflater;

/**
 * The series summary screen (layout fragment_series_summary); SeriesSummaryViewInflater looks the
 * views up.
 */
public final class FragmentSeriesSummaryBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so getRoot is the only way to reach the scroll view.
     */
    private final ScrollView rootView;
    public final AppCompatImageView ivCover;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvHeader;
    public final AppCompatTextView tvSummary;
    public final AppCompatTextView tvTitle;
    public final View viewBack;
    public final View viewShare;

    /**
     * Assigns each argument as given. The four AppCompatTextView parameters come in the order
     * date, header, summary, title, and viewBack and viewShare are both plain View. Swapping
     * within either group compiles but binds the wrong view.
     */
    public FragmentSeriesSummaryBinding(ScrollView rootView, AppCompatImageView ivCover, AppCompatTextView tvDate,
            AppCompatTextView tvHeader, AppCompatTextView tvSummary, AppCompatTextView tvTitle, View viewBack,
            View viewShare) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvDate = tvDate;
        this.tvHeader = tvHeader;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
        this.viewBack = viewBack;
        this.viewShare = viewShare;
    }

    /**
     * Forwards to SeriesSummaryViewInflater.INSTANCE with the same three arguments and returns its
     * result.
     */
    public static FragmentSeriesSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return SeriesSummaryViewInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    /**
     * Narrows the return type to ScrollView, so callers get scroll methods without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
