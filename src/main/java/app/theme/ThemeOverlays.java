/*
 * Wraps a view's context in a ThemeContextWrapper that carries the materialThemeOverlay from the
 * view's attributes, then layers any caller-given overlays and the view's own theme on top. If no
 * overlay is set, or the context already carries that overlay, the context is returned unchanged,
 * so wrapping twice does not stack a second layer.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.view.ThemeContextWrapper;
import selsano.view.R;

/** Utility for theme overlay attribute. */
public abstract class ThemeOverlays {

  /**
   * Index 0 is android:theme and index 1 is the app theme; wrapWithOverlays reads them by these
   * positions.
   */
  public static final int[] themeAttrs = {
    android.R.attr.theme, R.attr.theme
  };
  public static final int[] materialOverlayAttrs = {R.attr.materialThemeOverlay};

  public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    return wrapWithOverlays(context, attrs, defStyleAttr, defStyleRes, new int[0]);
  }

  public static Context wrapWithOverlays(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] customOverlayAttrs) {
    int materialThemeOverlayId = 0;
    int[] overlayAttrs = materialOverlayAttrs;
    TypedArray overlayArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    materialThemeOverlayId = overlayArray.getResourceId(0, 0);
    overlayArray.recycle();
    boolean alreadyWrapped = false;

    // If a parent has already wrapped the context with this same overlay id, it is passed through
    // rather than wrapped again.
    if (context instanceof ThemeContextWrapper && ((ThemeContextWrapper) context).themeResId == materialThemeOverlayId) {
        alreadyWrapped = true;
    }
    if (materialThemeOverlayId == 0 || alreadyWrapped) {
      return context;
    }
    Context themeContextWrapper = new ThemeContextWrapper(context, materialThemeOverlayId);
    int[] customOverlays = new int[customOverlayAttrs.length];
    if (customOverlayAttrs.length > 0) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, customOverlayAttrs, defStyleAttr, defStyleRes);
      for (int i = 0; i < customOverlayAttrs.length; i++) {
        customOverlays[i] = typedArray.getResourceId(i, 0);
      }
      typedArray.recycle();
    }
    // Overlays are applied in array order with force set, so a later one overrides an earlier one.
    // Zero ids, which mean the attribute is unset, are skipped.
    for (int overlayId : customOverlays) {
      if (overlayId != 0) {
        themeContextWrapper.getTheme().applyStyle(overlayId, true);
      }
    }
    TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
    int themeId = themeArray.getResourceId(0, 0);
    int appThemeId = themeArray.getResourceId(1, 0);
    themeArray.recycle();
    // android:theme takes precedence over the app theme; for example, 0 and X gives X. Because it
    // is applied last, the chosen theme overrides every overlay.
    if (themeId == 0) {
      themeId = appThemeId;
    }
    if (themeId != 0) {
      themeContextWrapper.getTheme().applyStyle(themeId, true);
    }
    return themeContextWrapper;
  }
}
