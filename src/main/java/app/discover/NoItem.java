/*
 * Marks the empty-state row that is shown when no items are submitted.
 */
package app.discover;

import com.google.android.gms.internal.measurement.o8_2;

public final class NoItem extends ListItem {

    public final String message;

    public NoItem() {
        // The message is fixed, so every NoItem equals every other one and all of them share one
        // hash code.
        this.message = "No items found";
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof NoItem) {
                final NoItem it = (NoItem) obj;
                if (this.message.equals(it.message)) {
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
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return o8_2.k("NoItem(message=", this.message, ")");
    }
}
