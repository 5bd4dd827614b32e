package com.google.android.exoplayer2;

import android.text.Layout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ActionSheetBinding;

/**
 * Expand step of the description text (kind 5, FeatureViewClickListener): with the line limit
 * lifted, the text grows from the captured collapsed height to the bottom of its last line.
 */
public final class d_2 implements Runnable {
    public final int startHeight;
    public final int kind;
    public final ActionSheetBinding binding;

    public d_2(int startHeight, int kind, ActionSheetBinding binding) {
        this.startHeight = startHeight;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        AppCompatTextView text = binding.textTopInfo;
        Layout layout = text.getLayout();
        int fullHeight = layout != null ? layout.getLineBottom(layout.getLineCount() - 1) + text.getPaddingBottom() : startHeight;
        com.bumptech.glide.e_2.a(text, startHeight, fullHeight, 400L, null);
    }
}
