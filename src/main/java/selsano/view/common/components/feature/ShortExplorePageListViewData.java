/*
 * Mutable holder for a list of items and a click callback, with equals, hashCode and toString
 * based on both fields.
 */
package selsano.view.common.components.feature;

import java.util.ArrayList;

public final class ShortExplorePageListViewData {

    public ArrayList items;

    public kotlin.jvm.functions.Function1 onItemClick;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ShortExplorePageListViewData)) {
                return false;
            }
            ShortExplorePageListViewData shortExplorePageListViewData = (ShortExplorePageListViewData) obj;
            // Both fields must be non-null here and in hashCode, which call methods on them
            // without checks.
            if (!this.items.equals(shortExplorePageListViewData.items) || !this.onItemClick.equals(shortExplorePageListViewData.onItemClick)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // items.hashCode() times 31 plus the callback's hash; changing items after storing this
        // object in a hash-based collection changes the value.
        return this.onItemClick.hashCode() + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ShortExplorePageListViewData(items=" + this.items + ", onItemClick=" + this.onItemClick + ")";
    }
}
