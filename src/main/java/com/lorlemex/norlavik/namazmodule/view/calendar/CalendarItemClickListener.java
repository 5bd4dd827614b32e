/*
 * Routes a view click to one of two static CalendarAdapter handlers, passing the adapter, model
 * and view holder captured at construction together with the clicked view.
 */
package com.lorlemex.norlavik.namazmodule.view.calendar;

import android.view.View;

import com.lorlemex.norlavik.namazmodule.model.CalendarModel;

public final class CalendarItemClickListener implements View.OnClickListener {
    // Selects which adapter click handler this listener calls.
    public final int kind;
    /**
     * Passed to the handlers as an argument because they are static.
     */
    public final CalendarAdapter adapter;
    public final CalendarModel model;
    public final CalendarAdapter.CalendarViewHolder holder;


    public CalendarItemClickListener(CalendarAdapter calendarAdapter, CalendarModel calendarModel, CalendarAdapter.CalendarViewHolder calendarViewHolder, int i) {
        this.kind = i;
        this.adapter = calendarAdapter;
        this.model = calendarModel;
        this.holder = calendarViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onNotificationClickFirst. Every other value, for example 1 or -1, calls
        // onNotificationClickSecond, so no kind goes unhandled.
        switch (this.kind) {
            case 0:
                CalendarAdapter.onNotificationClickFirst(this.adapter, this.model, this.holder, view);
                return;
            default:
                CalendarAdapter.onNotificationClickSecond(this.adapter, this.model, this.holder, view);
                return;
        }
    }
}
