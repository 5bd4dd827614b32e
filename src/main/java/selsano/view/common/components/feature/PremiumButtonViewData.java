/*
 * Value holder for a premium button whose identity is its click callback: equals and hashCode
 * compare only onClick, and toString always prints selected=false.
 */
package selsano.view.common.components.feature;

import kotlin.jvm.functions.Function0;

public final class PremiumButtonViewData {
    public final Function0 onClick;

    public PremiumButtonViewData(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PremiumButtonViewData) {
                PremiumButtonViewData premiumButtonViewData = (PremiumButtonViewData) other;
                // onClick must be non-null, since both equals and hashCode call methods on it.
                if (onClick.equals(premiumButtonViewData.onClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal callbacks give equal hashes, because the constant offset is the same for every
        // instance.
        return onClick.hashCode() + 38347;
    }

    @Override
    public final String toString() {
        return "PremiumButtonViewData(selected=false, onClick=" + onClick + ")";
    }
}
