/*
 * A ButtonState with a fixed translucent background, no text and an icon id passed in; two
 * instances are equal when their icon ids match.
 */
package selsano.view.common.components.feature;

import selsano.view.R;

public final class InitialState extends ButtonState {

    public final int iconId;

    public InitialState(int i) {
        this.iconId = i;
    }

    @Override // selsano.view.common.components.feature.ButtonState
    public final int getBgColor() {
        return R.color.translucent_dark_blue;
    }

    @Override // selsano.view.common.components.feature.ButtonState
    public final int getIconId() {
        return this.iconId;
    }

    @Override // selsano.view.common.components.feature.ButtonState
    public final Integer getTextId() {
        // Always null, so code reading text from this state must handle a missing text id.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialState)) {
            return false;
        }
        InitialState initialState = (InitialState) obj;
        if (this.iconId == initialState.iconId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // iconId times 31 plus a constant; a large iconId wraps on overflow, as Java int
        // arithmetic does.
        return (this.iconId * 31) + 2131100804;
    }

    @Override
    public final String toString() {
        return "Initial(textId=null, iconId=" + this.iconId + ", bgColor=2131100804)";
    }
}
