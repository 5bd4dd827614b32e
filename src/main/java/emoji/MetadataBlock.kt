package emoji

import java.nio.ByteBuffer

/**
 * The emoji metadata table HomeMappers.readMp4MetaBox finds in a font's "meta" box: the buffer it
 * lies in (little-endian), where its data starts, its vtable offset and its entry count.
 */
class MetadataBlock {
    var buffer: ByteBuffer? = null
    var dataStart: Int = 0
    var dataOffset: Int = 0
    var count: Short = 0
}
