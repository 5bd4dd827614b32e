package selsano.view.common.components.feature

/** A list item with a stable id, which the adapters and diff callbacks compare by. */
interface Identifiable {
    val id: String
}
