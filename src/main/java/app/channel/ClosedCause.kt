/*
 * Marker carrying an optional Throwable; equality and hash follow that cause alone.
 */
package app.channel

internal class ClosedCause(val cause: Throwable?) : ChannelMarker() {
    override fun equals(other: Any?): Boolean = other is ClosedCause && cause == other.cause
    override fun hashCode(): Int = cause.hashCode()
    override fun toString(): String = "Closed($cause)"
}
