package ui;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One panel of a window (the options menu or a feature panel): which feature it serves and the
 * menu it shows, null until one is built.
 */
public final class ContentUiModel {
    public final int featureId;

    public MenuBuilder menu;

    public ContentUiModel(int featureId) {
        this.featureId = featureId;
    }
}
