/*
 * Builds a list section whose layout, title and "all" button depend on the boolean XML attribute
 * titleVisible. When the flag is set it inflates the card layout with the title and button
 * visible; otherwise it inflates the plain list layout and hides both. Clicking the button
 * navigates to the calendar destination. setData must be called after construction to put a
 * vertical-scrolling CalendarAdapter over the given models into the inflated RecyclerView.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;
import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.model.CalendarModel;
import com.lorlemex.norlavik.namazmodule.view.calendar.CalendarAdapter;

import java.util.List;

@SuppressLint("Recycle")
public final class CalendarComponent extends ConstraintLayout {

    public CalendarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        // getClass() throws NullPointerException on a null reference, so these calls make the
        // constructor fail at once on null input; the same idiom recurs below.
        context.getClass();
        attrs.getClass();

        // titleVisible falls back to false when the attribute is absent, so the plain list layout
        // is the default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarComponent);
        ta.getClass();
        if (ta.getBoolean(R.styleable.CalendarComponent_titleVisible, false)) {
            View.inflate(context, R.layout.component_list_cardview, this);
        } else {
            View.inflate(context, R.layout.component_list, this);
        }

        // Whichever layout was inflated must contain all_button and title ids, or the null check
        // below throws.
        View allButtonView = findViewById(R.id.all_button);
        allButtonView.getClass();
        TextView allButton = (TextView) allButtonView;

        View titleView = findViewById(R.id.title);
        titleView.getClass();
        TextView title = (TextView) titleView;

        allButton.setText(context.getString(R.string.all));
        title.setText(context.getString(R.string.calendar));

        // The same flag that picked the layout decides visibility here, so the plain list layout
        // always shows neither title nor button.
        if (ta.getBoolean(R.styleable.CalendarComponent_titleVisible, false)) {
            allButton.setVisibility(VISIBLE);
            title.setVisibility(VISIBLE);
        } else {
            allButton.setVisibility(GONE);
            title.setVisibility(GONE);
        }

        // The TypedArray is recycled only after its last read, and it must not be touched after
        // this.
        ta.recycle();

        // The component itself, not the clicked view, is handed on, and it is what navigation
        // resolves from.
        allButton.setOnClickListener(v -> openCalendar(this, v));
    }

    private static final void navigateToCalendar(CalendarComponent calendarComponent, View view) {
        // findNavController walks up from the component to the enclosing NavHost, and throws
        // IllegalStateException if the view is not inside one.
        Navigation.findNavController(calendarComponent).navigate(R.id.nav_calender, null, null);
    }

    public static void openCalendar(CalendarComponent component, View v) {
        CalendarComponent.navigateToCalendar(component, v);
    }

    /**
     * Each call builds a new layout manager and adapter, replacing any earlier ones; page is only
     * forwarded to the adapter.
     */
    public final void setData(List<CalendarModel> calendarModels, FragmentManager supportFragmentManager, boolean page) {
        calendarModels.getClass();
        supportFragmentManager.getClass();

        View listView = this.findViewById(R.id.list_recyclerview);
        listView.getClass();
        RecyclerView recyclerView = (RecyclerView) listView;

        this.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());

        linearLayoutManager.setOrientation(RecyclerView.SCROLL_STATE_DRAGGING);
        recyclerView.setLayoutManager(linearLayoutManager);

        CalendarAdapter adapter = new CalendarAdapter(calendarModels, supportFragmentManager, page);
        recyclerView.setAdapter(adapter);
    }
}
