/*
 * A value holder for one episode entry: its number, whether it is the current episode, whether it
 * carries an ad, and two callbacks, one for a click and one for a dialog dismissal. Both callbacks
 * start as no-op actions and can be replaced later. equals, hashCode and toString cover all five
 * fields.
 */
package selsano.view.common.components.feature;

import com.google.android.gms.internal.measurement.o8_2;

import kotlin.jvm.functions.Function1;
import navigation.NoopClickAction;

public final class EpisodeItemViewData {
    public final int number;
    public final boolean isCurrentEpisode;
    public final boolean hasAd;
    public Function1 onClick;
    public Function1 onDialogDismiss;

    public EpisodeItemViewData(int number, boolean isCurrentEpisode, boolean hasAd) {
        // Kinds 28 and 29 give separate default actions for the click and the dismissal.
        NoopClickAction defaultClick = new NoopClickAction(28);
        NoopClickAction defaultDismiss = new NoopClickAction(29);
        this.number = number;
        this.isCurrentEpisode = isCurrentEpisode;
        this.hasAd = hasAd;
        this.onClick = defaultClick;
        this.onDialogDismiss = defaultDismiss;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EpisodeItemViewData) {
                EpisodeItemViewData that = (EpisodeItemViewData)other;
                // Callbacks take part in equality, so two entries with the same number and flags
                // but different click actions are unequal.
                if (this.number == that.number && this.isCurrentEpisode == that.isCurrentEpisode && this.hasAd == that.hasAd && this.onClick.equals(that.onClick) && this.onDialogDismiss.equals(that.onDialogDismiss)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // 1231 and 1237 are the hashes Boolean uses for true and false. Example: number 3, current
        // true and no ad gives ((3·31+1231)·31+1237)·31 = 1310711, before onClick and
        // onDialogDismiss are folded in.
        int hash = o8_2.f(((this.number * 31 + (this.isCurrentEpisode ? 1231 : 1237)) * 31 + (this.hasAd ? 1231 : 1237)) * 31, 31, this.onClick);
        return this.onDialogDismiss.hashCode() + hash;
    }

    public final String toString() {
        Function1 onClick = this.onClick;
        Function1 onDialogDismiss = this.onDialogDismiss;
        return "EpisodeItemViewData(number=" + this.number + ", isCurrentEpisode=" + this.isCurrentEpisode + ", hasAd=" + this.hasAd + ", onClick=" + onClick + ", onDialogDismiss=" + onDialogDismiss + ")";
    }
}
