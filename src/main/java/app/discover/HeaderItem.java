/*
 * Wraps one header's data together with its index in the submitted input, with value equality over
 * both fields.
 */
package app.discover;

import selsano.view.common.components.feature.HeaderData;

public final class HeaderItem extends ListItem {

    public final HeaderData data;
    public final int position;

    public HeaderItem(final HeaderData data, final int position) {
        this.data = data;
        this.position = position;
    }

    @Override
    public final boolean equals(final Object other) {
        // Equal only when data and position both match, so an identical header moved to another
        // index is a different item.
        if (this != other) {
            if (other instanceof HeaderItem) {
                final HeaderItem it = (HeaderItem) other;
                if (this.data.equals(it.data)
                        && this.position == it.position) {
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
        // Combines the fields that equals uses; for example, a data hash of 4 and position 1 give
        // 4 * 31 + 1 = 125. data must be non-null here and in equals.
        int result = this.data.hashCode() * 31;
        result += this.position;
        return result;
    }

    @Override
    public final String toString() {
        return "HeaderItem(data=" + this.data + ", position=" + this.position + ")";
    }
}
