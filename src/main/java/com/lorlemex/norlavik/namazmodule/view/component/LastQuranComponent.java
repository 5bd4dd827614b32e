/*
 * Inflates component_home_last_kuran into this layout in the constructor and adds no fields,
 * methods or behavior of its own.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.norlavik.namazmodule.R;

/**
 * Home card for the last Quran reading (component_home_last_kuran).
 */
public final class LastQuranComponent extends ConstraintLayout {
    public LastQuranComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.component_home_last_kuran, this);
    }
}
