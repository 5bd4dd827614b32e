package selsano.view.common.components.feature;

public abstract class FeatureSwitchMap {
    public static final int[] $SwitchMap$selsano$view$common$components$feature$FeatureType;

    static {
        // Slots not assigned below stay 0.
        int[] map = new int[ExploreDestination.values().length];
        // If GALVANIX is absent at run time, the lookup is skipped and its slot keeps 0.
        try {
            map[ExploreDestination.GALVANIX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$selsano$view$common$components$feature$FeatureType = map;
    }
}
