package actionstate

/**
 * An added row; viewReference is the row's value with its index in the list, the index being its
 * identity (ContentDiffCallback type 1).
 */
data class AddedState(val viewReference: IndexedValue<Any?>) : ActionStateError()
