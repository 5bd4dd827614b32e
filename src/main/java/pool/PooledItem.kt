package pool

/** An object kept in a pool between uses; its references are dropped before it goes back. */
class PooledItem {
    @JvmField
    var data: Any? = null

    @JvmField
    var metadata: Any? = null
}
