/*
 * No-argument Kotlin callback that the hadith share dialog invokes. Its kind selects a
 * HadisAdapter entry point: 0 and 2 share the text, and 1 and 3 open the bottom sheet. Kinds 0 and
 * 1 come from row taps, and 2 and 3 from the share button.
 */
package com.lorlemex.norlavik.namazmodule.view.hadis;

import com.lorlemex.norlavik.namazmodule.model.HadisModel;


public final class HadisShareAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final HadisAdapter adapter;
    public final HadisModel model;

    public HadisShareAction(HadisModel model, HadisAdapter adapter, int id) {
        this.kind = id;
        this.model = model;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HadisAdapter.itemClickShareText(this.model, this.adapter);
            case 1:
                return HadisAdapter.itemClickShowSheet(this.model, this.adapter);
            case 2:
                return HadisAdapter.shareButtonShareText(this.model, this.adapter);
            // Any kind other than 0, 1 or 2 opens the share-button bottom sheet.
            default:
                return HadisAdapter.shareButtonShowSheet(this.model, this.adapter);
        }
    }

    /**
     * Sets the same fields as the other constructor, with the first two arguments swapped;
     * HadisAdapter uses both orders.
     */
    public HadisShareAction(HadisAdapter adapter, HadisModel model, int id) {
        this.kind = id;
        this.adapter = adapter;
        this.model = model;
    }
}
