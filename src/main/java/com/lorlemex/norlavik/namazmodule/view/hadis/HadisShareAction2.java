/*
 * Adapts two static HadisShareBottomSheet callbacks to a no-argument Kotlin Function0, so one
 * class can stand in for either callback, with the int given at construction choosing which one
 * runs.
 */
package com.lorlemex.norlavik.namazmodule.view.hadis;

import kotlin.jvm.functions.Function0;
public final class HadisShareAction2 implements Function0 {
    // Selects which sheet callback invoke() runs.
    public final int kind;
    public final HadisShareBottomSheet sheet;

    public HadisShareAction2(HadisShareBottomSheet hadisShareBottomSheet, int i) {
        this.kind = i;
        this.sheet = hadisShareBottomSheet;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs the first callback, and any other value, not only 1, falls to the default.
        switch (this.kind) {
            case 0:
                return HadisShareBottomSheet._init_$lambda$7(this.sheet);
            default:
                return HadisShareBottomSheet._init_$lambda$10$lambda$9(this.sheet);
        }
    }
}
