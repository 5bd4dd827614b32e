/*
 * Wraps a fragment's context so that requests for the layout inflater get an inflater cloned onto
 * this wrapper, while every other service comes from the base context. Both constructors register
 * a ContextCleanupObserver on the fragment's lifecycle.
 */
package di.hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import observers.ContextCleanupObserver;

public final class LayoutInflaterContextWrapper extends ContextWrapper {
    public LayoutInflater cachedInflater;
    public LayoutInflater layoutInflater;

    public LayoutInflaterContextWrapper(LayoutInflater layoutInflater, Fragment fragment) {
        super(layoutInflater.getContext());
        ContextCleanupObserver observer = new ContextCleanupObserver(this, 3);
        this.layoutInflater = layoutInflater;
        fragment.getClass();
        fragment.getLifecycle().addObserver(observer);
    }

    public LayoutInflaterContextWrapper(Context context, Fragment fragment) {
        super(context);
        ContextCleanupObserver observer = new ContextCleanupObserver(this, 3);
        this.layoutInflater = null;
        fragment.getClass();
        fragment.getLifecycle().addObserver(observer);
    }

    @Override
    public final Object getSystemService(String str) {
        if (!"layout_inflater".equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        if (this.cachedInflater == null) {
            // The Context constructor supplies no inflater, so the base context's inflater is
            // fetched on first use.
            if (this.layoutInflater == null) {
                this.layoutInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            // Cloned once and then cached, so views inflated through it see this wrapper as their
            // context.
            this.cachedInflater = this.layoutInflater.cloneInContext(this);
        }
        return this.cachedInflater;
    }
}
