/*
 * A mutable holder of short-page items and a click dispatcher. Both fields are public and are set
 * by assignment, not by a constructor. Equality, hashing and text form use both fields. The hash
 * is the items hash times 31 plus the dispatcher hash.
 */
package selsano.view.common.components.feature;

import java.util.ArrayList;

public final class ShortPageListViewData
{
    /**
     * Both fields must be assigned before equals or hashCode is called, because each dereferences
     * them.
     */
    public ArrayList items;
    public FeatureCallbackDispatcher onItemClick;

    @Override
    public final boolean equals(final Object other)
    {
        if (this != other)
        {
            if (other instanceof ShortPageListViewData)
            {
                final ShortPageListViewData shortPageListViewData = (ShortPageListViewData) other;
                if (!this.items.equals(shortPageListViewData.items) || !this.onItemClick.equals(shortPageListViewData.onItemClick))
                {
                    return false;
                }
            } else
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return onItemClick.hashCode() + (items.hashCode() * 31);
    }

    @Override
    public final String toString()
    {
        return "ShortPageListViewData(items=" + this.items + ", onItemClick=" + this.onItemClick + ")";
    }
}
