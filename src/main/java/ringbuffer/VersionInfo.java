package ringbuffer;

import android.os.Build;

/** The platform's API level, read by the network-type code of DispatchReceiver kind 10. */
public final class VersionInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private VersionInfo() {
    }
}
