/*
 * Handles a click on a guide item and calls one of three callbacks on the owner. The ID given at
 * construction picks it: 0 for the main click, 1 for the reminder, and any other value for watch
 * live.
 */
package selsano.view.common.components.feature;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener
{
    public final int optionId;
    public final GuideViewData owner;

    public OptionClickListener(GuideViewData owner, int optionId)
    {
        this.optionId = optionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v)
    {
        switch (optionId)
        {
            case 0:
                owner.getOnClick().invoke(owner);
                break;
            case 1:
                owner.getOnReminderClick().invoke(owner);
                break;
            default:
                // Unlike the other two, the watch-live callback takes no argument.
                owner.getOnWatchLiveClick().invoke();
        }
    }
}
