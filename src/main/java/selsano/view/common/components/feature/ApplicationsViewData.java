/*
 * Holds application items and a click callback, and equality, hashing and text form use both. The
 * callback is not a parameter: the constructor always sets it to a NoopClickAction.
 */
package selsano.view.common.components.feature;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import navigation.NoopClickAction;

public final class ApplicationsViewData
{
    public final ArrayList items;
    public final Function1 onClickApplication;

    public ApplicationsViewData(final ArrayList items)
    {
        // Every instance builds its own NoopClickAction with the argument 20.
        NoopClickAction noopClickAction = new NoopClickAction(20);
        this.items = items;
        this.onClickApplication = noopClickAction;
    }

    @Override
    public boolean equals(final Object other)
    {
        if (this != other)
        {
            if (other instanceof ApplicationsViewData)
            {
                final ApplicationsViewData applicationsViewData = (ApplicationsViewData) other;
                // Both the items and the callback must be equal for two instances to match.
                if (!this.items.equals(applicationsViewData.items) || !this.onClickApplication.equals(applicationsViewData.onClickApplication))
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
        // The hash is the items hash times 31 plus the callback hash. For example, an items hash
        // of 2 and a callback hash of 5 give 67.
        return this.onClickApplication.hashCode() + (this.items.hashCode() * 31);
    }

    @Override
    public String toString()
    {
        return "ApplicationsViewData(items=" + this.items + ", onClickApplication=" + this.onClickApplication + ")";
    }
}
