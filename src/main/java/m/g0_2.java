package m;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/** A toolbar action bar as its menu callback sees it: the toolbar and the window callback. */
public final class g0_2 {
    public final DecorToolbar a;
    public final Window.Callback b;

    public g0_2(DecorToolbar a, Window.Callback b) {
        this.a = a;
        this.b = b;
    }
}
