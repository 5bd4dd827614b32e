package p6;

import android.view.View;

import app.events.ViewFinder;

/** The short-named view lookup GuideView's binding code calls: the same as app.events.o_2.g. */
public final class o_2 {
    private o_2() {
    }

    public static <T extends View> T g(int id, View rootView) {
        return ViewFinder.findChildViewById(id, rootView);
    }
}
