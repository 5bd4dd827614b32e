package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;

/**
 * appcompat keeps Toolbar's menu host helper and menu builder callback package-private; the menu
 * callback role of app.callbacks.AppLogger reaches them through this class.
 */
public final class ToolbarAccess {
    private ToolbarAccess() {
    }

    /** The helper that holds the toolbar's menu providers. */
    public static MenuHostHelper menuHost(Toolbar toolbar) {
        return toolbar.mMenuHostHelper;
    }

    /** The callback set with setMenuCallbacks; null when none was set. */
    public static MenuBuilder.Callback menuCallback(Toolbar toolbar) {
        return toolbar.mMenuBuilderCallback;
    }
}
