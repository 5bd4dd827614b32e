package app.lookup

/**
 * First entry whose value matches wins; anything unmatched falls back to NONE instead of throwing.
 */
fun containerTypeOf(value: String): ContainerType {
    return ContainerType.entries.firstOrNull {
        it.value == value
    } ?: ContainerType.NONE
}

/** ContainerType's companion (ContainerType.Companion): the lookup above as a member. */
class EnumLookup {
    fun fromValue(value: String): ContainerType = containerTypeOf(value)
}
