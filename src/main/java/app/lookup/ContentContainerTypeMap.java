/*
 * Builds a lookup table, once at class load, from ContainerType ordinal to case number 1–5. FOLDER
 * and NONE are never set, so they read as 0.
 */
package app.lookup;

public abstract class ContentContainerTypeMap {
    // Maps ContainerType ordinals to switch case numbers.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized from values(), so every current ordinal is a valid index.
        int[] mapping = new int[ContainerType.values().length];
        try {
            // If a constant is absent at runtime, NoSuchFieldError is swallowed and its slot stays
            // 0 instead of failing class loading.
            mapping[ContainerType.SERIE_CONTAINER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContainerType.TV_SHOW_CONTAINER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContainerType.MOVIE_CONTAINER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContainerType.CLIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContainerType.EPISODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
