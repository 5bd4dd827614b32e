/*
 * Click listener for a mosque row: kind 0 asks the adapter to open the mosque on a map, and any
 * other kind asks it to share the location. The context is taken from the holder's row view at
 * click time, and the model captured at construction is passed along.
 */
package com.lorlemex.norlavik.namazmodule.view.mosques;

import android.view.View;

import com.lorlemex.norlavik.namazmodule.model.MapMosqueModel;

public final class MosqueItemClickListener implements View.OnClickListener {
    public final MosqueAdapter adapter;
    public final MosqueAdapter.MosqueViewHolder holder;
    public final int kind;
    public final MapMosqueModel model;

    public MosqueItemClickListener(MosqueAdapter mosqueAdapter, MosqueAdapter.MosqueViewHolder mosqueViewHolder, MapMosqueModel mapMosqueModel, int i6) {
        this.kind = i6;
        this.adapter = mosqueAdapter;
        this.holder = mosqueViewHolder;
        this.model = mapMosqueModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.adapter.openMap(this.holder.itemView.getContext(), this.model);
                return;
            default:
                this.adapter.shareLocation(this.holder.itemView.getContext(), this.model);
                return;
        }
    }
}
