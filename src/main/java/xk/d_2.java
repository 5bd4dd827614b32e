package xk;

import android.net.Uri;

/** A navigation request: the deep-link uri asked for (a). */
public final class d_2 {
    public final Uri a;

    public d_2(Uri a) {
        this.a = a;
    }
}
