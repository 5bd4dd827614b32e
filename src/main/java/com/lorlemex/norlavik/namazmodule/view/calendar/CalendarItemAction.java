/*
 * Wraps one of two CalendarAdapter alarm actions as a no-argument Kotlin function. A caller can
 * hold it and run it later against the model and view holder stored here.
 */
package com.lorlemex.norlavik.namazmodule.view.calendar;

import com.lorlemex.norlavik.namazmodule.model.CalendarModel;

public final class CalendarItemAction implements kotlin.jvm.functions.Function0 {
    // Selects which adapter action this callback performs.
    public final int kind;
    public final CalendarAdapter adapter;
    public final CalendarModel model;
    public final CalendarAdapter.CalendarViewHolder holder;


    public CalendarItemAction(CalendarAdapter calendarAdapter, CalendarModel calendarModel, CalendarAdapter.CalendarViewHolder calendarViewHolder, int i) {
        this.kind = i;
        this.adapter = calendarAdapter;
        this.model = calendarModel;
        this.holder = calendarViewHolder;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 picks addAlarmFromSheetFirst. Any other value, such as 1 or 5, falls to
        // addAlarmFromSheetSecond, and both paths return Unit.
        switch (this.kind) {
            case 0:
                this.adapter.addAlarmFromSheetFirst(this.model, this.holder); return kotlin.Unit.INSTANCE;
            default:
                this.adapter.addAlarmFromSheetSecond(this.model, this.holder); return kotlin.Unit.INSTANCE;
        }
    }
}
