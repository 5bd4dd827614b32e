/*
 * Shows a row of day-of-week chips, each built from a Pair whose first value is the day-number
 * text and whose second is the day-name text. onCreateViewHolder inflates the chip layout, checks
 * that both text views exist and wraps them in a GroupItemBinding. onBindViewHolder reads those
 * views back from the binding, sets the texts and chooses the selected or plain background by
 * comparing the position with selectedIndex. Clicks on the row are handed to a ClickDispatcher
 * that receives the adapter and the holder.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupItemBinding;
import app.events.ViewFinder;
import app.result.Pair;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher;
import guide.GuideFragmentHandler;

import java.util.List;

import selsano.view.R;
import selsano.view.common.components.core.GradientTextView;

import errors.ErrorReporter;

public final class DayAdapter extends RecyclerView.Adapter {

    public final List days;
    public final GuideFragmentHandler listener;

    /**
     * Position of the highlighted day, as given by the caller; a value outside 0 to size - 1
     * leaves every day unhighlighted.
     */
    public int selectedIndex;

    public DayAdapter(final List days,
                      final int selectedIndex,
                      final GuideFragmentHandler listener) {
        super();
        this.days = days;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final int getItemCount() {
        return this.days.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        DayViewHolder vh = (DayViewHolder) holder;
        final Pair value = (Pair) this.days.get(index);

        final TextView dayNumber = (TextView) vh.binding.thirdView;
        final GradientTextView dayName = (GradientTextView) vh.binding.secondView;
        final View item = (LinearLayout) vh.binding.firstView;
        // Both Pair values are cast to CharSequence, so each entry in days must hold text in both
        // slots.
        dayNumber.setText((CharSequence) value.getFirst());
        dayName.setText((CharSequence) value.getSecond());
        // Both branches set a background, so a recycled row drops a stale selection.
        if (index == vh.adapter.selectedIndex) {
            item.setBackgroundResource(R.drawable.bg_day_of_the_week_selected);
        } else {
            item.setBackgroundResource(R.drawable.bg_day_of_the_week);
        }
        ((LinearLayout) vh.binding.container).setOnClickListener(new ClickDispatcher(3, vh.adapter, vh));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.list_item_day_of_the_week,
                        parent,
                        false
                );
        final LinearLayout rootView = (LinearLayout) v;

        // Each required view is looked up before the binding is built; a missing one is reported
        // with its resource name, and no holder is returned.
        GradientTextView dayName = (GradientTextView) ViewFinder.findView(R.id.tv_dayName, v);
        if (dayName == null) {
            final String resourceName = v.getResources().getResourceName(R.id.tv_dayName);
            ErrorReporter.missingView("Missing required view with ID: " + resourceName);
            return null;
        }
        TextView dayNumber = (TextView) ViewFinder.findView(R.id.tv_dayNumber, v);
        if (dayNumber == null) {
            final String resourceName = v.getResources().getResourceName(R.id.tv_dayNumber);
            ErrorReporter.missingView("Missing required view with ID: " + resourceName);
            return null;
        }
        // bind casts the binding's secondView to GradientTextView and thirdView to TextView, so
        // the views passed here must stay in step with those reads.
        final GroupItemBinding binding = new GroupItemBinding(
                rootView,
                rootView,
                dayName,
                dayNumber,
                2
        );
        return new DayViewHolder(this, binding);
    }
}
