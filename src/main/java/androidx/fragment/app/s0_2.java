package androidx.fragment.app;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A FragmentManager's lifecycle-callbacks dispatcher as the push SDK reaches it: a holder (z0_2)
 * added to b is registered with the manager.
 */
public final class s0_2 {
    public final CopyOnWriteArrayList b;

    public s0_2(FragmentManager manager) {
        this.b = new CopyOnWriteArrayList() {
            @Override
            public boolean add(Object holder) {
                manager.registerFragmentLifecycleCallbacks(((z0_2) holder).a, ((z0_2) holder).b);
                return super.add(holder);
            }
        };
    }
}
