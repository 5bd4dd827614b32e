package androidx.fragment.app;

/** The dispatcher's holder of one callbacks object (a), not for child fragments (b = false). */
public final class z0_2 {
    public final FragmentManager.FragmentLifecycleCallbacks a;
    public final boolean b;

    public z0_2(FragmentManager.FragmentLifecycleCallbacks callbacks) {
        this.a = callbacks;
        this.b = false;
    }
}
