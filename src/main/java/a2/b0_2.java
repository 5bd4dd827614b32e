package a2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** A navigation destination: its parent graph (c) and the deep links it answers (d); e matches a request. */
public class b0_2 {
    public d0_2 c;
    public final List<Uri> d = new ArrayList<>();

    public a0_2 e(xk.d_2 request) {
        return d.contains(request.a) ? new a0_2(this, request.a.getPathSegments().size()) : null;
    }
}
