package ui;

import android.view.Menu;
import android.view.Window;

/**
 * The window side of an activity that shows panels: the panels it has built, whether it has an
 * action bar, its window, and whether it is destroyed. The activity closes panels and reports
 * them closed.
 */
public abstract class LifecycleOwnerHolder {
    public ContentUiModel[] contentModels;

    public boolean hasActionBar;

    public Window window;

    public boolean destroyed;

    /** Reports panel, whose menu is menu, closed to the window callback for featureId. */
    public abstract void onPanelClosed(int featureId, ContentUiModel panel, Menu menu);

    /** Closes panel; with doCallback the close is also reported. */
    public abstract void closePanel(ContentUiModel panel, boolean doCallback);
}
