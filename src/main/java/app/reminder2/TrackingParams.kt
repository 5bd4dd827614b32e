package app.reminder2

/**
 * A live broadcast a reminder is kept for: its id, its metadata and its label. Callers pass empty
 * strings for missing values.
 */
data class TrackingParams(val first: String, val second: String, val third: String) {
    /** The names a reminder's fields go under in its user metadata (ReminderSyncCoroutine). */
    val id: String get() = first
    val value: String get() = second
    val type: String get() = third
}
