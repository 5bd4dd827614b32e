/*
 * Wraps one discover card's data together with its index in the submitted input, with value
 * equality over both fields.
 */
package app.discover;

import selsano.view.common.components.feature.DiscoverItemViewData;

public final class DiscoverItem extends ListItem {

    public final DiscoverItemViewData data;
    public final int position;

    public DiscoverItem(final DiscoverItemViewData data, final int position) {
        this.data = data;
        this.position = position;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Two items are equal only when both data and position match, so the same data at another
        // index counts as a different item.
        if (this != obj) {
            if (obj instanceof DiscoverItem) {
                final DiscoverItem it = (DiscoverItem) obj;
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
        // Mixes the same two fields that equals compares; for example, a data hash of 2 and
        // position 3 give 2 * 31 + 3 = 65. data must be non-null, because both methods call into
        // it.
        int result = this.data.hashCode() * 31;
        result += this.position;
        return result;
    }

    @Override
    public final String toString() {
        return "DiscoverItemView(data=" + this.data + ", position=" + this.position + ")";
    }
}
