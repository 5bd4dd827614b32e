package app.imageheader

/** Reads an image header from a stream; each read throws [EndOfStreamException] at the end of the stream. */
interface ByteReader {
    fun readUnsignedByte(): Short

    fun readUnsignedShort(): Int

    /** Reads up to [pos] bytes into [dst] and returns how many were read. */
    fun readBytes(pos: Int, dst: ByteArray): Int

    fun skip(toSkip: Long): Long
}
