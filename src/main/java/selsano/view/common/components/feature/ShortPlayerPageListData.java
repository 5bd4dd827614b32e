/*
 * Holds the page entries of a short-player list together with its click callback, and compares and
 * hashes by both.
 */
package selsano.view.common.components.feature;


import java.util.ArrayList;

public final class ShortPlayerPageListData {
    public ArrayList<ShortPlayerPageViewData> items = new ArrayList<>();
    /**
     * Starts null; equals and hashCode call methods on it, so it must be set before either is
     * used.
     */
    public kotlin.jvm.functions.Function1 onItemClick;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShortPlayerPageListData) {
                ShortPlayerPageListData shortPlayerPageListData = (ShortPlayerPageListData) obj;
                if (!this.items.equals(shortPlayerPageListData.items) || !this.onItemClick.equals(shortPlayerPageListData.onItemClick)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the items*31 + callback pattern, so instances with equal lists and equal callbacks
        // hash alike.
        return this.onItemClick.hashCode() + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ShortPlayerPageListViewData(items=" + this.items + ", onItemClick=" + this.onItemClick + ")";
    }
}
