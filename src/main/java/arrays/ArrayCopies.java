package arrays;

import java.util.Arrays;

/** Array copies. */
public final class ArrayCopies {
    private ArrayCopies() {
    }

    /** A copy of array[fromIndex, toIndex). */
    public static byte[] copyRange(int fromIndex, byte[] array, int toIndex) {
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }
}
