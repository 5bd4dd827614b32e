package platform;

import android.os.Build;

/** The Android API level the program runs on. */
public final class SdkInfo {
    public static final Integer SDK_INT = Build.VERSION.SDK_INT;

    private SdkInfo() {
    }
}
