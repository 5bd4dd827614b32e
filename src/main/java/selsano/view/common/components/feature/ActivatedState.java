/*
 * Describes a button that is already activated, with a fixed icon and colour and no text; it has
 * no fields, so every instance equals every other.
 */
package selsano.view.common.components.feature;

import selsano.view.R;

public final class ActivatedState extends ButtonState {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ActivatedState;
    }

    @Override
    public final int getBgColor() {
        return R.color.electric_blue;
    }

    @Override
    public final int getIconId() {
        return R.drawable.ic_check;
    }

    @Override
    public final Integer getTextId() {
        return null;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so all instances share one hash, which agrees with equals.
        return (2131231433 * 31) + 2131099823;
    }

    @Override
    public final String toString() {
        return "Activated(textId=null, iconId=2131231433, bgColor=2131099823)";
    }
}
