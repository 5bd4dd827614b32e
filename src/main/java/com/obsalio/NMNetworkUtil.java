/*
 * Static helpers that check whether the active network has the requested capability, and pattern
 * checks for pin strings and URLs.
 */
package com.obsalio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.regex.Pattern;

public final class NMNetworkUtil {
    public static final NMNetworkUtil INSTANCE = new NMNetworkUtil(0);

    private static final kotlin.text.Regex urlRegex = new kotlin.text.Regex("^https?://(www\\.)?[a-zA-Z0-9@:%.\\-_+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_.~#?&/=]*)$");

    private NMNetworkUtil() {}

    public static final boolean isOnline(Context context) {
        boolean isOnline = false;
        context.getClass();
        Object networkService = context.getSystemService("connectivity");
        networkService.getClass();

        ConnectivityManager connectivityManager = (ConnectivityManager)networkService;
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        // Returns true only when capabilities were returned and include the requested capability;
        // otherwise it returns false.
        if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
            isOnline = true;
        }

        return isOnline;
    }

    public final boolean isValidSha256(String sha256) {
        sha256.getClass();
        // Accepts "sha256/" followed by 43 base64 characters and a final "=", which is 44
        // characters, the base64 length of a 32-byte digest.
        Pattern pattern = Pattern.compile("^sha256/[A-Za-z0-9+/]{43}=$");
        pattern.getClass();
        return pattern.matcher((CharSequence)sha256).matches();
    }

    public final boolean isValidUrl(String url) {
        if (url == null) {
            return false;
        } else {
            return urlRegex.matches(url);
        }
    }

    public NMNetworkUtil(int i) {}
}
