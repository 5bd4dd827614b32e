package app.analytics;

import sdk.ErrorCategory;

// Switch table mapping ErrorCategory ordinals to case numbers.
public abstract class ErrorCategoryMapping {
    /**
     * Sized from values(), so every ordinal fits; categories not set below keep 0.
     */
    public static final int[] $SwitchMap$sdk$ErrorCategory = new int[ErrorCategory.values().length];

    static {
        $SwitchMap$sdk$ErrorCategory[ErrorCategory.OTHER.ordinal()] = 1;
        $SwitchMap$sdk$ErrorCategory[ErrorCategory.LOGIN_RECOVERABLE.ordinal()] = 2;
        $SwitchMap$sdk$ErrorCategory[ErrorCategory.TRANSIENT.ordinal()] = 3;
    }
}
