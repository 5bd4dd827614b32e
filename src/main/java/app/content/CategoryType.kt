package app.content

/** The tabs of a content's detail page; each maps to a dynamic-filter list (TensorOps.mapFilterType). */
enum class CategoryType {
    ALL,
    EPISODES,
    TRAILERS,
    SUMMARIES,
    SHORTS,
    SPECIAL_CLIPS,
    PHOTO_GALLERY,
    CAST
}
