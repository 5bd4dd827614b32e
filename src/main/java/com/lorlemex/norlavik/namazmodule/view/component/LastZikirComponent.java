/*
 * Inflates componentt_home_last_zikir into this layout in the constructor and adds no fields,
 * methods or behavior of its own.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlemex.norlavik.namazmodule.R;

/**
 * Home card for the last zikir (componentt_home_last_zikir).
 */
public final class LastZikirComponent extends ConstraintLayout {
    public LastZikirComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.componentt_home_last_zikir, this);
    }
}
