package bytes;

import okio.ByteString;

/** An immutable byte string (okio's ByteString) that keeps the text it was encoded from (utf8), if any. */
public class ByteData extends ByteString {
    public String utf8;

    public ByteData(byte[] data) {
        super(data);
    }
}
