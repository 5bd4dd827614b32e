/*
 * A Kotlin no-argument callback that runs one of three static ZikirFragment actions, a tesbih tap,
 * navigation to My Zikir, or a settings change, and returns that action's result.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;


public final class ZikirSupplier implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final ZikirFragment fragment;

    public ZikirSupplier(ZikirFragment zikirFragment, int i) {
        this.action = i;
        this.fragment = zikirFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes other than 0 and 1 all report a settings change.
        switch (this.action) {
            case 0:
                return ZikirFragment.onTesbihTap(this.fragment);
            case 1:
                return ZikirFragment.onNavigateToMyZikir(this.fragment);
            default:
                return ZikirFragment.onSettingsChanged(this.fragment);
        }
    }
}
