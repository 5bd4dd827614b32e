/*
 * Shows a date and a name read from the component's XML attributes "date" and "name". setText
 * later replaces only the date, and the name stays as declared in the layout.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.norlavik.namazmodule.R;

public final class RamadanDateComponent extends ConstraintLayout {
    public RamadanDateComponent(Context context, AttributeSet attribute) {
        super(context, attribute);
        View.inflate(context, R.layout.ramadan_date_layout, this);

        // The TypedArray must be recycled after reading, which happens below. An attribute left
        // out returns null from getString, and the TextView then shows nothing.
        TypedArray themeTypeA = context.obtainStyledAttributes(attribute, R.styleable.RamadanDateComponent);
        View vTextView = findViewById(R.id.date_text_view);
        TextView dateText = (TextView) vTextView;
        View vName = findViewById(R.id.name_textview);
        TextView nameText = (TextView) vName;
        dateText.setText(themeTypeA.getString(R.styleable.RamadanDateComponent_date));
        nameText.setText(themeTypeA.getString(R.styleable.RamadanDateComponent_name));
        themeTypeA.recycle();

    }

    /**
     * Looks up the date view on each call instead of caching it.
     */
    public final void setText(String date) {
        View vTextView = findViewById(R.id.date_text_view);
        ((TextView) vTextView).setText(date);
    }
}
