/*
 * A Kotlin one-argument callback for ZikirListFragment that casts its argument according to the
 * action code and hands it to the fragment as an item click, an added item, a loaded resource or a
 * sheet request. Every branch returns Unit, so callers never get a result from the handlers.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

import com.lorlemex.norlavik.namazmodule.model.ZikirMainModel;
import com.lorlemex.norlavik.namazmodule.model.ZikirModel;
import com.lorlemex.norlavik.namazmodule.networkModule.Resource;


public final class ZikirListCallback implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final ZikirListFragment fragment;

    public ZikirListCallback(ZikirListFragment zikirListFragment, int i) {
        this.action = i;
        this.fragment = zikirListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Codes 0 and 1 both handle an item click and codes 2 and 5 both add an item, so each pair
        // behaves the same. Any code outside 0 to 5 expects a ZikirMainModel and shows the sheet;
        // a wrong argument type throws ClassCastException.
        switch (this.action) {
            case 0:
                this.fragment.onZikirItemClick((ZikirModel) obj); return kotlin.Unit.INSTANCE;
            case 1:
                this.fragment.onZikirItemClick((ZikirModel) obj); return kotlin.Unit.INSTANCE;
            case 2:
                this.fragment.onAddItem((ZikirModel) obj); return kotlin.Unit.INSTANCE;
            case 3:
                this.fragment.handleZikirListResource((Resource) obj); return kotlin.Unit.INSTANCE;
            case 4:
                this.fragment.handleMainResource((Resource) obj); return kotlin.Unit.INSTANCE;
            case 5:
                this.fragment.onAddItem((ZikirModel) obj); return kotlin.Unit.INSTANCE;
            default:
                this.fragment.showZikirSheet((ZikirMainModel) obj); return kotlin.Unit.INSTANCE;
        }
    }
}
