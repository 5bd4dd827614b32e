/*
 * Inflates a layout whose root is a RecyclerView into this vertical LinearLayout and wraps that
 * root in a binding.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewBinding;

import errors.ErrorReporter;

import selsano.view.R;

public final class ApplicationsView extends LinearLayout {
    public final ItemViewBinding binding;

    public ApplicationsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_applications, this, false);
        this.addView(rootView);

        RecyclerView bindingRoot;
        if (rootView != null) {
            // The layout's root must be a RecyclerView, or this cast throws a ClassCastException.
            bindingRoot = (RecyclerView) rootView;
        } else {
            ErrorReporter.fail("rootView");
            throw null;
        }

        // The same RecyclerView is passed as both of the binding's views.
        this.binding = new ItemViewBinding(24, bindingRoot, bindingRoot);
        this.setOrientation(LinearLayout.VERTICAL);
    }

}
