/*
 * Maps three request-error categories, indexed by ordinal, to case numbers 1 to 3; every other
 * category keeps 0.
 */
package app.analytics;

import com.facebook.FacebookRequestError;

// Switch table mapping ErrorCategory ordinals to case numbers.
public abstract class ErrorCategoryMapping {
    /**
     * Sized to the full category count, so any category's ordinal indexes it without error.
     */
    public static final int[] $SwitchMap$sdk$ErrorCategory = new int[FacebookRequestError.Category.values().length];

    static {
        $SwitchMap$sdk$ErrorCategory[FacebookRequestError.Category.OTHER.ordinal()] = 1;
        $SwitchMap$sdk$ErrorCategory[FacebookRequestError.Category.LOGIN_RECOVERABLE.ordinal()] = 2;
        $SwitchMap$sdk$ErrorCategory[FacebookRequestError.Category.TRANSIENT.ordinal()] = 3;
    }
}
