package app.events;

import android.view.View;

/** The short-named form of {@link ViewFinder} the written-out bindings call. */
public final class o_2 {
    private o_2() {
    }

    public static <T extends View> T g(int id, View rootView) {
        return ViewFinder.findChildViewById(id, rootView);
    }
}
