/*
 * Holds one valid flag. Two constructors set it directly, and the third derives it from the first
 * bytes of a frame's buffer under a configuration, throwing au2 for configuration fields it
 * rejects. AppInitializer uses a shared instance only as a run-once flag.
 */
package startup;

import com.google.android.gms.internal.ads.au2;
import com.google.android.gms.internal.ads.hv2;
import com.google.android.gms.internal.ads.sq1;
import com.google.android.gms.internal.ads.su2;
import com.google.android.gms.internal.ads.yb0;

import java.nio.ByteBuffer;

public final class AudioHeaderCheck {
    public boolean valid;

    public AudioHeaderCheck(boolean isValid) {
        this.valid = isValid;
    }

    public AudioHeaderCheck() {
    }

    public AudioHeaderCheck(hv2 config, su2 frame) throws au2 {
        int frameType = frame.a;
        ByteBuffer byteBuffer = frame.b;
        yb0.k(frameType == 6 || frameType == 3);
        // At most four bytes are copied, so a buffer with 2 bytes remaining yields a 2-byte
        // header. Reading through a read-only view leaves the frame buffer's position unchanged.
        int min = Math.min(4, byteBuffer.remaining());
        byte[] header = new byte[min];
        byteBuffer.asReadOnlyBuffer().get(header);
        sq1 bits = new sq1(header, min);
        // The result stays false when the first bits.g() call returns true, and no further reads
        // happen then.
        boolean result = false;
        if (config.a) {
            throw new au2();
        }
        if (!bits.g()) {
            int mode = bits.h(2);
            boolean supported = true;
            boolean flag = bits.g();
            if (config.b) {
                throw new au2();
            }
            if (flag) {
                if (mode != 3 && mode != 0) {
                    flag = bits.g();
                }
                bits.e();
                if (config.d) {
                    if (bits.g()) {
                        if (config.e) {
                            bits.e();
                        } else {
                            throw new au2();
                        }
                    }
                    if (config.c) {
                        throw new au2();
                    }
                    if (mode != 3) {
                        bits.e();
                    }
                    bits.f(config.f);
                    if (mode != 2 && mode != 0 && !flag) {
                        bits.f(3);
                    }
                    if (mode != 3 && mode != 0) {
                        // For any mode other than 0 and 3, a zero from bits.h(8) makes valid
                        // false.
                        if (bits.h(8) == 0) {
                            supported = false;
                        }
                    }
                    result = supported;
                } else {
                    throw new au2();
                }
            } else {
                // When flag is false the check ends here with valid true, without consulting
                // config.d.
                result = true;
            }
        }
        this.valid = result;
    }
}
