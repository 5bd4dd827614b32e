package app.imageheader

/** Reads an image header from a stream; each read throws [EndOfStreamException] at the end of the stream. */
interface ByteReader {
    @Throws(java.io.IOException::class)
    fun readUnsignedByte(): Short

    @Throws(java.io.IOException::class)
    fun readUnsignedShort(): Int

    /** Reads up to [pos] bytes into [dst] and returns how many were read. */
    @Throws(java.io.IOException::class)
    fun readBytes(pos: Int, dst: ByteArray): Int

    @Throws(java.io.IOException::class)
    fun skip(toSkip: Long): Long
}
