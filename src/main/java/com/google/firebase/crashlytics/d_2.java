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

    /**
     * The date a text in the given pattern names (the guide's and the live page's start times,
     * GuideTextHandler / LivestreamLogAction kind 0); null when the text does not parse.
     */
    public static java.util.Date H(String text, app.format.DatePattern pattern) {
        try {
            return new java.text.SimpleDateFormat(pattern.getPattern(), java.util.Locale.getDefault()).parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** A date text in one pattern written in another (kind 1); the text as it is when it does not parse. */
    public static String G(String text, app.format.DatePattern from, app.format.DatePattern to) {
        java.util.Date date = H(text, from);
        return date == null ? text : new java.text.SimpleDateFormat(to.getPattern(), java.util.Locale.getDefault()).format(date);
    }
}
