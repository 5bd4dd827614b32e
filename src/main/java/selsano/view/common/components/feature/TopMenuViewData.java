/*
 * Holds a list of menu buttons. Equality, hash and text form come from that list alone.
 */
package selsano.view.common.components.feature;

import java.util.List;

public final class TopMenuViewData
{
    public final List buttons;

    public TopMenuViewData(final List buttons)
    {
        this.buttons = buttons;
    }

    @Override
    public boolean equals(final Object other)
    {
        // The same reference is equal at once. Any other type is unequal. Otherwise the button
        // lists are compared.
        if (this != other)
        {
            if (other instanceof TopMenuViewData)
            {
                final TopMenuViewData topMenuViewData = (TopMenuViewData) other;
                if (!this.buttons.equals(topMenuViewData.buttons))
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
        // The list's own hash stays consistent with equals, which compares only the list.
        return buttons.hashCode();
    }

    @Override
    public String toString()
    {
        return "TopMenuViewData(buttons=" + this.buttons + ")";
    }
}
