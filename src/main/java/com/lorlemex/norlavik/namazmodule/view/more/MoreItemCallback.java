/*
 * Function1 that routes a tapped MoreItem to a MoreFragment handler and returns that handler's
 * result. Kind 0 goes to handleOptionClick$lambda$2 and any other kind to
 * handleCategoryItemClick$lambda$4. The argument is cast to MoreItem, so any other type throws
 * ClassCastException.
 */
package com.lorlemex.norlavik.namazmodule.view.more;

import com.lorlemex.norlavik.namazmodule.model.MoreItem;


public final class MoreItemCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MoreFragment fragment;

    public MoreItemCallback(MoreFragment moreFragment, int i6) {
        this.kind = i6;
        this.fragment = moreFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MoreFragment.handleOptionClick$lambda$2(this.fragment, (MoreItem) obj);
            default:
                return MoreFragment.handleCategoryItemClick$lambda$4(this.fragment, (MoreItem) obj);
        }
    }
}
