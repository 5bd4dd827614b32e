/*
 * Holds a list of slider items. Equality, hash and text form all come from that list alone, so two
 * instances with equal lists are equal.
 */
package selsano.view.common.components.feature;

import java.util.ArrayList;

public final class ApplicationsSliderViewData
{
    public final ArrayList items;

    public ApplicationsSliderViewData(final ArrayList items)
    {
        this.items = items;
    }

    @Override
    public boolean equals(final Object other)
    {
        // The same reference is equal at once. Any other type is unequal. Otherwise list equality
        // decides.
        if (this != other)
        {
            if (other instanceof ApplicationsSliderViewData)
            {
                final ApplicationsSliderViewData applicationsSliderViewData = (ApplicationsSliderViewData) other;
                if (!this.items.equals(applicationsSliderViewData.items))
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
    public int hashCode()
    {
        // Hashing the list alone keeps the hash consistent with equals, which also compares only
        // the list.
        return this.items.hashCode();
    }

    @Override
    public String toString()
    {
        return "ApplicationsSliderViewData(items=" + items + ")";
    }
}
