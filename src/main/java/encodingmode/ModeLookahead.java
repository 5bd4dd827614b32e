package encodingmode;

import com.google.zxing.datamatrix.encoder.c_2;

/** Data Matrix encodation look-ahead (zxing's HighLevelEncoder.lookAheadTest). */
public final class ModeLookahead {
    private ModeLookahead() {
    }

    /** The encodation to continue the message in from startPos, given the current one. */
    public static int nextMode(CharSequence message, int startPos, int currentMode) {
        return c_2.lookAhead(message, startPos, currentMode);
    }
}
