package l2

/** The throw helpers the state machines and builders call. */
object h_2 {
    @JvmStatic
    fun q(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun m(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun k(detail: Any?): Nothing = throw AssertionError(detail)
}
