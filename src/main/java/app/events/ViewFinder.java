/*
 * Finds a view by id inside a root view for the binding classes by delegating to
 * ViewBindings.findChildViewById with the arguments swapped into (id, root) order. The six other
 * methods forward to findChildViewById, so all seven give the same result.
 */
package app.events;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Child-view lookup used by the bindings: (id, root), returning null when the layout lacks the view. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * T is inferred at the call site, so a found view of another type fails with
     * ClassCastException where the result is assigned.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findChild(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findViewById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
