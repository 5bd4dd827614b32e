/*
 * Wraps any value so that equality and hashing follow its content (null hashes as zero), and
 * shares one ChannelMarker as closedToken.
 */
package app.channel

internal class ChannelValue(val value: Any?) {

    override fun equals(other: Any?): Boolean = other is ChannelValue && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = if (value is ClosedCause) value.toString() else "Value($value)"

    companion object {
        @JvmField
        val closedToken = ChannelMarker()
    }
}
