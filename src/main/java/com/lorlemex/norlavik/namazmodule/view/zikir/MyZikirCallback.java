/*
 * A Kotlin one-argument callback that casts its argument to ZikirModel and passes it, with the
 * stored MyZikirFragment, to one of four fragment handlers chosen by the action code, returning
 * whatever that handler returns.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

import com.lorlemex.norlavik.namazmodule.model.ZikirModel;


public final class MyZikirCallback implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final MyZikirFragment fragment;

    public MyZikirCallback(MyZikirFragment myZikirFragment, int i) {
        this.action = i;
        this.fragment = myZikirFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a ZikirModel throws ClassCastException in every branch, and
        // codes other than 0, 1 or 2 go to the on-click detail handler.
        switch (this.action) {
            case 0:
                return MyZikirFragment.openZikirDetailFromMenu(this.fragment, (ZikirModel) obj);
            case 1:
                return MyZikirFragment.openZikirDetail(this.fragment, (ZikirModel) obj);
            case 2:
                return MyZikirFragment.editZikir(this.fragment, (ZikirModel) obj);
            default:
                return MyZikirFragment.openZikirDetailOnClick(this.fragment, (ZikirModel) obj);
        }
    }
}
