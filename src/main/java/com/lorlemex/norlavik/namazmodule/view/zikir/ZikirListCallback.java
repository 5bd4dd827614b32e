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
        // The cast depends on the code. Codes 3 and 4 expect a Resource, 0–2 and 5 expect a
        // ZikirModel, and every other code expects a ZikirMainModel. A mismatched argument throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                return ZikirListFragment.openZikirFromList(this.fragment, (ZikirModel) obj);
            case 1:
                return ZikirListFragment.openZikirAfterClear(this.fragment, (ZikirModel) obj);
            case 2:
                return ZikirListFragment.openZikirItem(this.fragment, (ZikirModel) obj);
            case 3:
                return ZikirListFragment.handleZikirListResource(this.fragment, (Resource) obj);
            case 4:
                return ZikirListFragment.handleMainResource(this.fragment, (Resource) obj);
            case 5:
                return ZikirListFragment.navigateToZikir(this.fragment, (ZikirModel) obj);
            default:
                return ZikirListFragment.showZikirSheet(this.fragment, (ZikirMainModel) obj);
        }
    }
}
