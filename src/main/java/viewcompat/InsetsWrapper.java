/*
 * Wraps a WindowInsetsCompat so that callers read side insets through impl.getInsets(typeMask).
 * Each call builds a new SideInsets from the compat insets for that mask. The compat field keeps
 * the insets so they can be handed back unwrapped.
 */
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

import graphics.SideInsets;

/** WindowInsetsCompat as the push SDK's popup reads it: impl.getInsets(typeMask). */
public final class InsetsWrapper {
    public final WindowInsetsCompat compat;
    public final Impl impl;

    public InsetsWrapper(WindowInsetsCompat compat) {
        this.compat = compat;
        this.impl = new Impl();
    }

    public final class Impl {
        public SideInsets getInsets(int typeMask) {
            return new SideInsets(compat.getInsets(typeMask));
        }
    }
}
