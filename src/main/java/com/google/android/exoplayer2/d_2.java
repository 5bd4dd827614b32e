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
    public final welmerix.tracking.PlaybackTracker tracker;

    public d_2(int startHeight, int kind, ActionSheetBinding binding) {
        this.startHeight = startHeight;
        this.kind = kind;
        this.binding = binding;
        this.tracker = null;
    }

    /** Kind 4: a jump in a playback session's position (startHeight holds it) starts a new segment there. */
    public d_2(int position, int kind, welmerix.tracking.PlaybackTracker tracker) {
        this.startHeight = position;
        this.kind = kind;
        this.binding = null;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            tracker.recordPosition(startHeight);
            return;
        }
        AppCompatTextView text = binding.textTopInfo;
        Layout layout = text.getLayout();
        int fullHeight = layout != null ? layout.getLineBottom(layout.getLineCount() - 1) + text.getPaddingTop() + text.getPaddingBottom() : startHeight;
        com.bumptech.glide.e_2.a(text, startHeight, fullHeight, 400L, null);
    }
}
