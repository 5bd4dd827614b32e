/*
 * A ButtonState with the same fixed color and icon as DeactivateState, differing only in its class
 * and its toString label, compared by textId.
 */
package selsano.view.common.components.feature;

import selsano.view.R;

public final class DeactivatedState extends ButtonState {

    /**
     * Must be non-null, since equals and hashCode dereference it directly.
     */
    public final Integer textId;

    public DeactivatedState(Integer num) {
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
        // Matching on this exact class keeps it distinct from a DeactivateState that carries the
        // same text id.
        if (!(obj instanceof DeactivatedState)) {
            return false;
        }
        DeactivatedState deactivatedState = (DeactivatedState) obj;
        if (this.textId.equals(deactivatedState.textId)) {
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
        return "Deactivated(textId=" + this.textId + ", iconId=2131231458, bgColor=2131099761)";
    }
}
