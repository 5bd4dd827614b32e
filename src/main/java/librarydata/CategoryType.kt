package librarydata

/** The sections of the library screen, filled in this order. */
enum class CategoryType {
    WATCH_MOVIES,
    WATCH_SERIES,
    FAVORITES
}
