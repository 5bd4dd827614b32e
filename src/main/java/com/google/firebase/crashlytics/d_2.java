package com.google.firebase.crashlytics;

/**
 * A merged helper of several roles: a module instance the view-model component and some view
 * models hold (it has no state), the OM SDK partner an ad session names, and the filter a jar root
 * keeps its zip entries by (D), and the featured-show pager's page transformer (transformPage).
 */
public final class d_2 implements androidx.viewpager2.widget.ViewPager2.PageTransformer {

    public d_2() {
    }

    /** Class files are not resources, so a jar root keeps every entry but those. */
    public static boolean D(okio.Path path) {
        return !kotlin.text.StringsKt.endsWith(path.name(), ".class", true);
    }

    /**
     * Pages shrink with their distance from the centre but never below 0.875; a page exactly one
     * step away is shifted 50 px toward the centre (as PageChangeListener applies it inline).
     */
    @Override
    public void transformPage(android.view.View page, float position) {
        float scale = 1 - Math.abs(position);
        if (!(0.875f < scale)) {
            scale = 0.875f;
        }
        page.setTranslationX(position == 1.0f ? -50.0f : position == -1.0f ? 50.0f : 0.0f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
