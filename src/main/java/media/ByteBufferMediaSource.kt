/*
 * Serves media held in memory to the platform's MediaDataSource readers; the size reported is the
 * buffer's limit, and reading stops there.
 */
package media

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Serves media bytes from a buffer; reads do not move the buffer's position. */
class ByteBufferMediaSource(private val buffer: ByteBuffer?) : MediaDataSource() {
    override fun readAt(position: Long, out: ByteArray, offset: Int, size: Int): Int {
        val data = buffer!!
        if (position >= data.limit()) {
            return -1
        }
        // Clamps to the bytes left: limit 100, position 90, size 32 gives 10.
        val count = minOf(size.toLong(), data.limit() - position).toInt()
        val view = data.duplicate()
        view.position(position.toInt())
        view.get(out, offset, count)
        return count
    }

    override fun getSize(): Long = buffer!!.limit().toLong()

    override fun close() {
    }
}
