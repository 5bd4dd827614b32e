package app.notification

/** A programme reminder as ReminderSyncCoroutine sends it: the reminder data the guide and live pages build. */
typealias ReminderItem = app.reminder2.TrackingParams
