/*
 * A click listener for a MyZikirAdapter row that hands the row's ZikirModel, the adapter and the
 * clicked view to one of three static adapter handlers, picked by the action code.
 */
package com.lorlemex.norlavik.namazmodule.view.zikir;

import android.view.View;

import com.lorlemex.norlavik.namazmodule.model.ZikirModel;

public final class MyZikirClickListener implements View.OnClickListener {
    public final int action;
    public final ZikirModel model;
    public final MyZikirAdapter adapter;

    /**
     * The two-argument form fixes the action at 1, so a listener built this way always runs the
     * share handler.
     */
    public MyZikirClickListener(ZikirModel zikirModel, MyZikirAdapter adapter) {
        this.action = 1;
        this.model = zikirModel;
        this.adapter = adapter;
    }

    public MyZikirClickListener(MyZikirAdapter adapter, ZikirModel zikirModel, int i) {
        this.action = i;
        this.adapter = adapter;
        this.model = zikirModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 edits and 1 shares; any other code, not only 2, selects the item.
        switch (this.action) {
            case 0:
                MyZikirAdapter.onEditClick(this.model, this.adapter, view);
                return;
            case 1:
                MyZikirAdapter.onShareClick(this.model, this.adapter, view);
                return;
            default:
                MyZikirAdapter.onSelectClick(this.model, this.adapter, view);
                return;
        }
    }
}
