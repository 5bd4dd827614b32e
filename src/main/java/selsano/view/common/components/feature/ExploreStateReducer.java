package selsano.view.common.components.feature;

/**
 * Always returns kotlin.Unit.INSTANCE. The arguments are only cast, so the wrong types throw.
 */
public final class ExploreStateReducer implements kotlin.jvm.functions.Function3 {

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        ShortPlayerPageViewData pageViewData = (ShortPlayerPageViewData) o1;
        ((Integer) o2).intValue();
        ((Boolean) o3).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
