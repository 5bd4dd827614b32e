package actionstate

/**
 * A login row; viewReference is the row's value with its index in the list, the index being its
 * identity (ContentDiffCallback type 1).
 */
data class LoginState(val viewReference: IndexedValue<Any?>) : ActionStateError()
