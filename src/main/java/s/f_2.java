package s;

import android.os.Handler;

import java.util.List;

/**
 * A cascading menu popup as its hover listener sees it: the handler that runs the delayed submenu
 * steps and the menus now showing, outermost first.
 */
public final class f_2 {
    public final Handler f;
    public final List<e_2> h;

    public f_2(Handler f, List<e_2> h) {
        this.f = f;
        this.h = h;
    }
}
