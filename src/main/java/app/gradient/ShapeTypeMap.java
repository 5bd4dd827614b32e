/*
 * Table from ShapeType ordinal to case number, LINEAR 1 and RADIAL 2, filled once at class load; a
 * constant missing at run time leaves its slot at 0.
 */
package app.gradient;

@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "ConditionCoveredByFurtherCondition"})
public abstract class ShapeTypeMap {
    public static final int[] $SwitchMap$app$gradient$ShapeType;

    static {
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
