package ringbuffer;

import com.google.android.exoplayer2.util.Util;

/** The hex form of a digest that the RTSP digest header is built from (ExoPlayer's Util.toHexString). */
public final class l0_2 {
    private l0_2() {
    }

    public static String Z(byte[] bytes) {
        return Util.toHexString(bytes);
    }
}
