package safety;

import java.util.Set;

/** The Facebook SDK's crash shield under the name the platform reply handler uses (crash.CrashReporter). */
public final class CrashGuard {
    public static final Set<Object> crashingObjects = crash.CrashReporter.ignored;

    private CrashGuard() {
    }

    public static void handleThrowable(Object o, Throwable t) {
        crash.CrashReporter.report(o, t);
    }
}
