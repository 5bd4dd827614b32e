/*
 * Maps BroadcastState ordinals to case numbers 1 to 4, built once in the static initializer for a
 * switch to branch on. Each entry is set on its own, so a constant missing at runtime raises
 * NoSuchFieldError for that entry only. That error is swallowed, and the slot stays 0.
 */
package selsano.view.common.components.feature;

public abstract class LiveStatusMapping
{
    public static final int[] $SwitchMap$selsano$view$common$components$feature$BroadcastState;

    static
    {
        int[] mapping = new int[BroadcastState.values().length];
        try
        {
            mapping[BroadcastState.PAST.ordinal()] = 1;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[BroadcastState.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[BroadcastState.UPCOMING.ordinal()] = 3;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            mapping[BroadcastState.BREAK.ordinal()] = 4;
        } catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$selsano$view$common$components$feature$BroadcastState = mapping;
    }
}
