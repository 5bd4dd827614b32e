package id;

import android.view.WindowManager;

/** The screen's density and window manager, kept for the ad measurement SDK's view geometry. */
public final class ScreenInfo {
    public static float density;
    public static WindowManager windowManager;

    private ScreenInfo() {
    }
}
