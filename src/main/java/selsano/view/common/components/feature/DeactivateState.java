/*
 * A ButtonState with a fixed red background and a cross icon plus a text id passed in, compared by
 * textId.
 */
package selsano.view.common.components.feature;

import selsano.view.R;

public final class DeactivateState extends ButtonState {

    /**
     * Must be non-null for equals and hashCode, which call methods on it without a null check.
     */
    public final Integer textId;

    public DeactivateState(Integer num) {
        this.textId = num;
    }

    @Override // selsano.view.common.components.feature.ButtonState
    public final int getBgColor() {
        return R.color.coral_red;
    }

    @Override // selsano.view.common.components.feature.ButtonState
    public final int getIconId() {
        return R.drawable.ic_cross;
    }

    @Override // selsano.view.common.components.feature.ButtonState
    public final Integer getTextId() {
        return this.textId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check on this exact class means a DeactivatedState with the same text
        // never compares equal, even though its hashCode matches.
        if (!(obj instanceof DeactivateState)) {
            return false;
        }
        DeactivateState deactivateState = (DeactivateState) obj;
        if (this.textId.equals(deactivateState.textId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.textId.hashCode() * 31) + 2131231458) * 31 + 2131099761;
    }

    @Override
    public final String toString() {
        return "Deactivate(textId=" + this.textId + ", iconId=2131231458, bgColor=2131099761)";
    }
}
