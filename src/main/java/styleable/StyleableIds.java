/*
 * Arrays of attribute ids for the project's custom views. A styled value is read at its id's
 * position in the array, so reordering an array changes which attribute each index returns.
 */
package styleable;

import selsano.view.R;

/**
 * The attribute sets the project's custom views read, each in the index order their code reads it.
 */
public final class StyleableIds {
    /**
     * Index 0 is the border color, 1 the border width and 2 the corner radius.
     */
    public static final int[] roundedImageView = {R.attr.riv_borderColor, R.attr.riv_borderWidth, R.attr.riv_cornerRadius};

    /**
     * Seven entries: start color, gradient type and orientation at 0 to 2, three middle colors at
     * 3 to 5, and the end color at 6.
     */
    public static final int[] gradientTextView = {R.attr.gtv_startColor, R.attr.gtv_gradientType, R.attr.gtv_orientation, R.attr.gtv_middleColor1, R.attr.gtv_middleColor2, R.attr.gtv_middleColor3, R.attr.gtv_endColor};

    public static final int[] gradientRoundedShapeView = {R.attr.grsv_startColor, R.attr.grsv_cornerRadius, R.attr.grsv_fillColor, R.attr.grsv_borderWidth};

    public static final int[] noContentViewAttrs = {R.attr.ncv_icon, R.attr.ncv_background, R.attr.ncv_text};

    public static final int[] menuViewAttrs = {R.attr.mv_attr0, R.attr.mv_attr1, R.attr.mv_attr2, R.attr.mv_attr3, R.attr.mv_attr4, R.attr.mv_attr5, R.attr.mv_attr6, R.attr.mv_menuType};

    public static final int[] searchViewAttrs = {R.attr.csv_hint};

    public static final int[] notificationSettingItemViewAttrs = {R.attr.nsiv_icon, R.attr.nsiv_checked, R.attr.nsiv_title};

    public static final int[] menuButtonViewAttrs = {R.attr.mbv_icon, R.attr.mbv_selectedIcon, R.attr.mbv_title};

    public static final int[] PremiumButtonView = {R.attr.pbv_text, R.attr.pbv_textSize};

    public static final int[] dropDownViewAttrs = {R.attr.ddv_icon, R.attr.ddv_text};

    public static final int[] StrokeTextView = {R.attr.stv_fillColor, R.attr.stv_strokeColor, R.attr.stv_strokeWidth};
    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private StyleableIds() {
    }
}
