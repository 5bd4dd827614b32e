package app.model2;

import app.codec.MathUtil;

public final class LoadingState extends MathUtil {
    /**
     * No equals override, so equality is by identity. Always use this instance.
     */
    public static final LoadingState instance = new LoadingState();

    /** The same instance under the name the Java view models read. */
    public static final LoadingState INSTANCE = instance;
}
