/*
 * Maps each CategoryType ordinal to a case number for SpacingItemDecoration's switch. ALL becomes
 * 1 and SHORTS 2. Every other constant stays 0, which falls to the default branch.
 */
package app.detail;

import app.content.CategoryType;

public abstract class ContentTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[CategoryType.values().length];
        try {
            iArr[CategoryType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CategoryType.SHORTS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
