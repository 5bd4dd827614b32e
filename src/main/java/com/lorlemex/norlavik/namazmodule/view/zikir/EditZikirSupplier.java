/*
 * A Kotlin no-argument callback that, when invoked, runs one of two EditZikirFragment actions
 * picked by the stored action code and returns that action's result.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;


public final class EditZikirSupplier implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final EditZikirFragment fragment;

    public EditZikirSupplier(EditZikirFragment editZikirFragment, int action) {
        this.action = action;
        this.fragment = editZikirFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 dismisses the fragment; every other code, not just 1, confirms the delete.
        switch (this.action) {
            case 0:
                return EditZikirFragment.dismissFragment(this.fragment);
            default:
                return EditZikirFragment.confirmDelete(this.fragment);
        }
    }
}
