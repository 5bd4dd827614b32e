package app.crash;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * The Facebook SDK's crash shield as the decompiled helpers name it: an object (or class) that has
 * thrown once is in ignored, and its guarded code is skipped from then on.
 */
public final class CrashReporter {
    /** Objects the shield has disabled; only contains is answered (the SDK keeps the set private). */
    public static final Set ignored = new AbstractSet() {
        @Override
        public boolean contains(Object o) {
            return CrashShieldHandler.isObjectCrashing(o);
        }

        @Override
        public Iterator iterator() {
            return Collections.emptyIterator();
        }

        @Override
        public int size() {
            return 0;
        }
    };

    /** The same set under the name the codeless helpers use. */
    public static final Set disabledObjects = ignored;

    private CrashReporter() {
    }

    /** Disables the object and hands the error to the shield. */
    public static void report(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }

    /** report under the name the codeless helpers use. */
    public static void handleError(Object o, Throwable e) {
        report(o, e);
    }
}
