/*
 * Inflates the discover header layout, whose root must be a single AppCompatTextView, and shows
 * the header data's title in it.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.TextPairItemBinding;
import errors.ErrorReporter;
import selsano.view.R;

public final class HeaderTextView extends LinearLayout {
    public final TextPairItemBinding binding;

    public HeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View inflated = LayoutInflater.from(context).inflate(R.layout.view_discover_header, this, false);
        this.addView(inflated);
        // Both text slots of the binding receive the same root text view. A null root is reported
        // as rootView and the constructor throws.
        if (inflated != null) {
            AppCompatTextView textView = (AppCompatTextView)inflated;
            this.binding = new TextPairItemBinding(textView, textView, 0);
        } else {
            ErrorReporter.report("rootView");
            throw null;
        }
    }

    public final void setData(HeaderData data) {
        // Only the title is taken from the data; nothing else in it is shown.
        this.binding.secondText.setText(data.getTitle());
    }
}
