/*
 * Bundles the two click handlers that discover rows use, the one-argument onItemClick and the
 * two-argument onIconClick, with value equality over both.
 */
package app.discover;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class ItemCallbacks {

    public final Function1 onItemClick;
    public final Function2 onIconClick;

    public ItemCallbacks(final Function1 onItemClick,
                         final Function2 onIconClick) {
        this.onItemClick = onItemClick;
        this.onIconClick = onIconClick;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof ItemCallbacks) {
                final ItemCallbacks callbacks = (ItemCallbacks) obj;
                // Equal only when both handlers are equal by their own equals, so two bundles
                // built from the same function objects compare equal; both fields must be
                // non-null, since equals and hashCode call into them.
                if (this.onItemClick.equals(callbacks.onItemClick)
                        && this.onIconClick.equals(callbacks.onIconClick)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines both handler hashes in the same order that equals compares them.
        int result = this.onItemClick.hashCode() * 31;
        result += this.onIconClick.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Callbacks(onItemClick=" + this.onItemClick + ", onIconClick=" + this.onIconClick + ")";
    }
}
