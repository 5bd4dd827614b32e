package actionstate

/**
 * A row of the list ContentDiffCallback type 1 compares: an added row or a login row. Equality is
 * the subclass's.
 */
abstract class ActionStateError
