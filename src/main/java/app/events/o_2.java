package app.events;

import android.view.View;

/** The short-named form of {@link ViewFinder} the written-out bindings and factories call. */
public final class o_2 {
    private o_2() {
    }

    public static <T extends View> T g(int id, View rootView) {
        return ViewFinder.findChildViewById(id, rootView);
    }

    /** Checks a provided value the way the generated factories do. */
    public static <T> T b(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }
}
