/*
 * Click listener that routes a hadith row tap or a share-button tap back into HadisAdapter, chosen
 * by the kind given at construction.
 */
package com.lorlemex.norlavik.namazmodule.view.hadis;

import android.view.View;

import com.lorlemex.norlavik.namazmodule.model.HadisModel;

public final class HadisClickListener implements View.OnClickListener {
    public final int kind;
    public final HadisAdapter adapter;
    public final HadisModel model;

    public HadisClickListener(HadisAdapter adapter, HadisModel model, int id) {
        this.kind = id;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 means a row tap; every other value, not just 1, is handled as the share
        // button.
        switch (this.kind) {
            case 0:
                HadisAdapter.itemClick(this.adapter, this.model, view);
                return;
            default:
                HadisAdapter.shareButtonClick(this.adapter, this.model, view);
                return;
        }
    }
}
