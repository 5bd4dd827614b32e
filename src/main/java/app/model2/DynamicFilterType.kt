package app.model2

/** The kind of list a dynamic-filter request asks for; its name travels in parcels. */
enum class DynamicFilterType {
    NONE,
    ALL,
    EPISODES,
    TV_SHOW,
    TRAILERS,
    CAST,
    SUMMARIES,
    SPECIAL_CLIPS,
    SHORTS,
    MAGAZINE,
    PHOTO_GALLERY,
    RECOMMENDED_SLIDER,
    GALVANIX_CATEGORY,
    WHAT_SHOULD_WE_EAT
}
