/*
 * Adapts either an ActionMenuItemView (j is 0) or a t.j_2 overflow button (j is 1), kept in k, to
 * the s1_2 base, and each override switches on j. b() finds a popup through a helper reached from
 * k and returns its a() result, or null when any link is missing. For the item view, c() succeeds
 * only when the item invoker accepts the item and the found popup answers a() with true. For the
 * overflow button, c() calls n() and d() calls g() unless d0 is already set.
 */
package s;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

import t.s1_2;

public final class b_2 extends s1_2 {

    public final int j;
    public final View k;

    /**
     * sourceView goes to the base while k keeps overflowButton; j is fixed at 1.
     */
    public b_2(t.j_2 overflowButton, t.j_2 sourceView) {
        super(sourceView);
        this.j = 1;
        this.k = overflowButton;
    }

    @Override
    public final b0_2 b() {
        switch (this.j) {
            case 0:
                c_2 callback = ((ActionMenuItemView) k).f;
                if (callback != null) {
                    v_2 popupHelper = ((t.h_2) callback).a.Z;
                    if (popupHelper != null) {
                        return popupHelper.a();
                    }
                }
                return null;
            default:
                v_2 overflowPopupHelper = ((t.j_2) this.k).a.Y;
                return overflowPopupHelper == null ? null : overflowPopupHelper.a();
        }
    }

    @Override
    public final boolean c() {
        switch (this.j) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.k;
                k_2 itemInvoker = actionMenuItemView.d;
                if (itemInvoker != null && itemInvoker.a(actionMenuItemView.a)) {
                    b0_2 popup = b();
                    if (popup != null && popup.a()) {
                        return true;
                    }
                }
                return false;
            default:
                ((t.j_2) this.k).a.n();
                return true;
        }
    }

    @Override
    public boolean d() {
        switch (this.j) {
            case 1:
                t.l_2 presenter = ((t.j_2) this.k).a;
                if (presenter.d0 != null) {
                    return false;
                }
                presenter.g();
                return true;
            default:
                return super.d();
        }
    }

    public b_2(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.j = 0;
        this.k = actionMenuItemView;
    }
}
