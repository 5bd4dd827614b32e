/*
 * Two case-number tables, filled once at class load: one for GradientDrawable.Orientation and one
 * for ShapeType. Each slot is indexed by ordinal and holds a case number starting at 1, in the
 * order written here. A constant missing at run time throws NoSuchFieldError, which is swallowed,
 * so its slot stays 0 and class loading still succeeds.
 */
package app.gradient;

import android.graphics.drawable.GradientDrawable;

@SuppressWarnings({"PackageName", "BooleanMethodIsAlwaysInverted", "EmptyMethod", "unused", "FieldCanBeLocal"})
public abstract class GradientOrientationMap {
    public static final int[] $SwitchMap$android$graphics$drawable$GradientDrawable$Orientation;
    public static final int[] $SwitchMap$app$gradient$ShapeType;

    static {
        // Sized by values().length at run time, so the table fits the platform's enum even if that
        // enum's constants differ from the ones listed here.
        int[] orientations = new int[GradientDrawable.Orientation.values().length];
        try {
            orientations[GradientDrawable.Orientation.LEFT_RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[GradientDrawable.Orientation.RIGHT_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[GradientDrawable.Orientation.TOP_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[GradientDrawable.Orientation.BOTTOM_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[GradientDrawable.Orientation.BL_TR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[GradientDrawable.Orientation.BR_TL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[GradientDrawable.Orientation.TL_BR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            orientations[GradientDrawable.Orientation.TR_BL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$drawable$GradientDrawable$Orientation = orientations;
        // Same numbering as ShapeTypeMap: LINEAR 1, RADIAL 2.
        int[] shapeTypes = new int[ShapeType.values().length];
        try {
            shapeTypes[ShapeType.LINEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            shapeTypes[ShapeType.RADIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gradient$ShapeType = shapeTypes;
    }
}
