package observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import di.hilt.LayoutInflaterContextWrapper;

/**
 * Watches a Hilt fragment's lifecycle for its context wrapper. When the fragment is destroyed the
 * wrapper drops the inflaters it holds, so they do not keep the old fragment's views reachable.
 */
public final class ContextCleanupObserver implements LifecycleEventObserver {
    public final LayoutInflaterContextWrapper wrapper;
    // 3 is the context wrapper's case, the only one the code creates.
    public final int kind;

    public ContextCleanupObserver(LayoutInflaterContextWrapper wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            wrapper.layoutInflater = null;
            wrapper.cachedInflater = null;
        }
    }
}
