package comparison

/** Compares a buffered element with the value PersistentRingBuffer is asked to match. */
typealias ItemComparator = java.util.Comparator<Any?>
