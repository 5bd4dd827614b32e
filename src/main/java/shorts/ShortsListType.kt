package shorts

/** The short-video user lists a list key names (galvanix_progress, galvanix_watch_later). */
enum class ShortsListType {
    REMAINING_GALVANIX,
    SAVED_GALVANIX
}
