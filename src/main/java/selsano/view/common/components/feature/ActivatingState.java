/*
 * A ButtonState with a fixed background color and icon and a text resource id passed in at
 * construction. Equality depends on textId alone, so two instances with the same textId, or with
 * both null, are equal and hash alike.
 */
package selsano.view.common.components.feature;

import selsano.view.R;

public final class ActivatingState extends ButtonState {

    /**
     * May be null: equals compares it null-safely and hashCode uses 0 for null.
     */
    public final Integer textId;

    public ActivatingState(Integer num) {
        this.textId = num;
    }

    @Override // selsano.view.common.components.feature.ButtonState
    public final int getBgColor() {
        return R.color.electric_blue;
    }

    @Override // selsano.view.common.components.feature.ButtonState
    public final int getIconId() {
        return R.drawable.ic_check;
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
        if (!(obj instanceof ActivatingState)) {
            return false;
        }
        ActivatingState activatingState = (ActivatingState) obj;
        if (this.textId == null ? activatingState.textId == null : this.textId.equals(activatingState.textId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the textId hash with two fixed constants using the usual 31 multiplier, so textId
        // is the only part that varies the result.
        return (((this.textId == null ? 0 : this.textId.hashCode()) * 31) + 2131231433) * 31 + 2131099823;
    }

    @Override
    public final String toString() {
        return "Activating(textId=" + this.textId + ", iconId=2131231433, bgColor=2131099823)";
    }
}
