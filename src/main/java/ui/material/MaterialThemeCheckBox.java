/*
 * A checkbox that can tint its button from theme colors: setUseMaterialThemeColors applies a
 * lazily built four-state ColorStateList or clears the tint, and onAttachedToWindow reapplies it
 * when the flag is set but no tint is present.
 */
package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import selsano.view.R;

import app.events.FontCompatBase;

import widget.ClickHandler;

public final class MaterialThemeCheckBox extends ClickHandler {
    /**
     * ColorStateList uses the color of the first set matching the view's state, and colors[i]
     * belongs to set i.
     */
    public static final int[][] CHECKED_STATE_LISTS = new int[][] { {16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later calls return the same list even if theme colors change.
        if(tintList == null) {
            int[] colors = new int[4];
            int activatedColor = FontCompatBase.getThemeColor(R.attr.colorControlActivated, this);
            int onSurfaceColor = FontCompatBase.getThemeColor(R.attr.colorOnSurface, this);
            int surfaceColor = FontCompatBase.getThemeColor(R.attr.colorSurface, this);
            // Each color blends the surface color with a theme color at a fraction: the activated
            // color at 1.0, then the on-surface color at 0.54, 0.38 and 0.38.
            colors[0] = FontCompatBase.blendColor(surfaceColor, 1.0f, activatedColor);
            colors[1] = FontCompatBase.blendColor(surfaceColor, 0.54f, onSurfaceColor);
            colors[2] = FontCompatBase.blendColor(surfaceColor, 0.38f, onSurfaceColor);
            colors[3] = FontCompatBase.blendColor(surfaceColor, 0.38f, onSurfaceColor);
            tintList = new ColorStateList(CHECKED_STATE_LISTS, colors);
        }

        return tintList;
    }

    public MaterialThemeCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }

    }

    public void setUseMaterialThemeColors(boolean materialThemeColors) {
        useMaterialThemeColors = materialThemeColors;
        if(materialThemeColors) {
            setButtonTintList(this.getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }

    }
}
