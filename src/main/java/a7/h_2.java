package a7;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import s.e_2;

/**
 * The delayed step of a cascading popup's hover listener (kind 1): the menu after the hovered one
 * is closed, then the hovered item's submenu is opened.
 */
public final class h_2 implements Runnable {
    public final Object a;
    public final e_2 b;
    public final MenuItem c;
    public final MenuBuilder d;
    public final int e;

    public h_2(Object listener, e_2 next, MenuItem item, MenuBuilder menu, int kind) {
        this.a = listener;
        this.b = next;
        this.c = item;
        this.d = menu;
        this.e = kind;
    }

    @Override
    public void run() {
        // With no later menu showing, nothing is closed.
        if (b != null) {
            b.b.close(false);
        }
        // Only an enabled item with a submenu is performed.
        if (c.isEnabled() && c.hasSubMenu()) {
            d.performItemAction(c, 0);
        }
    }
}
