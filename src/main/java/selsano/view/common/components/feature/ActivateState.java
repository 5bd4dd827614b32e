/*
 * Describes a button in its activate state: the caller picks the icon and an optional text label,
 * the background colour is fixed, and equality compares only the icon and the text.
 */
package selsano.view.common.components.feature;

import selsano.view.R;

public final class ActivateState extends ButtonState {
    /**
     * May be null, because the constructor does not check it.
     */
    public final Integer textId;
    public final int iconId;

    public ActivateState(int iconId, Integer textId) {
        this.textId = textId;
        this.iconId = iconId;
    }

    @Override
    public final int getBgColor() {
        // This is the same for every instance, so equals leaves the colour out.
        return R.color.translucent_dark_blue;
    }

    @Override
    public final int getIconId() {
        return this.iconId;
    }

    @Override
    public final Integer getTextId() {
        return this.textId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivateState)) {
            return false;
        }
        ActivateState activateState = (ActivateState) obj;
        // textId may be null; equals and hashCode treat a null textId as an ordinary value.
        if (!(this.textId == null ? activateState.textId == null : this.textId.equals(activateState.textId)) || this.iconId != activateState.iconId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines textId (0 when null) and iconId with the usual 31 multiplier, then adds the
        // fixed constant that toString prints as bgColor; e.g. a null textId with iconId 5 gives
        // (0*31+5)*31 = 155 plus that constant, and overflow wraps.
        return ((((this.textId == null ? 0 : this.textId.hashCode()) * 31) + this.iconId) * 31) + 2131100804;
    }

    @Override
    public final String toString() {
        return "Activate(textId=" + this.textId + ", iconId=" + this.iconId + ", bgColor=2131100804)";
    }
}
