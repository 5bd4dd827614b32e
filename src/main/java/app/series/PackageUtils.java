package app.series;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/** Package look-ups the advertising id needs. */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** Google Play services' advertising id service, if installed (empty when not). */
    public static List<ResolveInfo> queryProviders(PackageManager packageManager) {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        return packageManager.queryIntentServices(intent, 0);
    }
}
