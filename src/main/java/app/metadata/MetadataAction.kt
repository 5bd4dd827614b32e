package app.metadata

/**
 * Whether a user metadata update adds its value or deletes it.
 */
enum class MetadataAction {
    ADD,
    DELETE
}
