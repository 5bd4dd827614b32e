package m;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The AppCompat delegate state that its action mode callbacks read: the context (k), the
 * activity's callback (L), the running action mode (Z), its bar (d0) and popup (e0), the runnable
 * that shows the popup (f0), the bar's fade (g0), the sub-decor (i0) and the window (l_3).
 */
public class y_2 {
    public Context k;
    public AppCompatCallback L;
    public ActionMode Z;
    public ActionBarContextView d0;
    public PopupWindow e0;
    public Runnable f0;
    public ViewPropertyAnimatorCompat g0;
    public ViewGroup i0;
    public Window l_3;

    /**
     * Called when an action mode ends. This delegate registers no back-invoked callback, so there
     * is nothing to update.
     */
    public void K() {
    }
}
