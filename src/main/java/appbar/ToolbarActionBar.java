package appbar;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/**
 * The toolbar action bar's parts its menu presenter callback reaches: the window callback that
 * hears menu open and close, and the toolbar whose popups close with the menu.
 */
public final class ToolbarActionBar {
    public final Window.Callback windowCallback;
    public final DecorToolbar decorToolbar;

    public ToolbarActionBar(Window.Callback windowCallback, DecorToolbar decorToolbar) {
        this.windowCallback = windowCallback;
        this.decorToolbar = decorToolbar;
    }
}
