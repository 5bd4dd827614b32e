package app.ads

/**
 * Ad unit ids already requested on the home screen; the home screen clears it when it is rebuilt.
 */
object AdRequestTracker {
    @JvmField
    val cache: MutableSet<String> = HashSet()
}
