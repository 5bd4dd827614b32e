package app.view;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context wrapped with a theme overlay (AppCompat's ContextThemeWrapper), with the overlay's id readable. */
public class ThemeContextWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
