package bytes;

/** Range checks on byte arrays. */
public final class ByteChecks {
    private ByteChecks() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless [offset, offset + byteCount) lies within size. */
    public static void checkRange(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
