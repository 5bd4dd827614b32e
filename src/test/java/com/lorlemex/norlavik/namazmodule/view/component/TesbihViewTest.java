/*
 * Builds a TesbihView with no attributes, counts the calls its listener receives, clicks it, and
 * advances the main looper by 300 ms so the slide can finish.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import kotlin.Unit;

/** The zikir counter's bead view: each tap slides the beads and counts once, when the slide ends. */
@RunWith(RobolectricTestRunner.class)
public class TesbihViewTest {

    @Test
    public void eachTapCountsOnceAfterTheSlide() {
        TesbihView view = new TesbihView(RuntimeEnvironment.getApplication(), null);
        // A one-element array, since a Java lambda cannot assign to a local int.
        int[] count = {0};
        view.setListener(() -> {
            count[0]++;
            // The listener has a Kotlin function type returning Unit, so a Java lambda has to
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        view.callOnClick();
        assertEquals("not counted while the beads still slide", 0, count[0]);
        // Advances the looper's clock by 300 ms, the span the test expects the slide and its count
        // to fit within.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertEquals(1, count[0]);

        view.callOnClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertEquals(2, count[0]);
    }
}
