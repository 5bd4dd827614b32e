/*
 * Case numbers 1 to 4 are fixed here, apart from declaration order, so switches survive
 * reordering; unset slots stay 0 and reach the default branch.
 */
package app.galvanix;

// Ordinal-to-case table used by switch statements over AdLoadStatus.
public abstract class AdLoadStatusSwitchMap {
    public static final int[] $SwitchMap$app$galvanix$AdLoadStatus;

    static {
        int[] iArr = new int[AdLoadStatus.values().length];
        // Each guarded store lets a missing constant leave its slot 0 instead of failing class
        // initialization.
        try {
            iArr[AdLoadStatus.NO_FILL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AdLoadStatus.NOT_READY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AdLoadStatus.NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AdLoadStatus.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$galvanix$AdLoadStatus = iArr;
    }
}
