package com.lorlemex.norlavik.namazmodule.view.calendar;

/**
 * Field injection entry for CalendarNotificationBottomSheet. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface CalendarNotificationBottomSheet_GeneratedInjector {
    void injectCalendarNotificationBottomSheet(CalendarNotificationBottomSheet calendarNotificationBottomSheet);
}
