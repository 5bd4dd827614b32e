/*
 * Base type giving a background color, an icon and a nullable text id.
 */
package selsano.view.common.components.feature;

public abstract class ButtonState {

    public abstract int getBgColor();

    public abstract int getIconId();

    public abstract Integer getTextId();
}
