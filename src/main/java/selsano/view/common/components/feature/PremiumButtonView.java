/*
 * Wraps an inflated button whose text and text size come from the PremiumButtonView styleable
 * attributes, and whose click dispatches the bound data. The constructor inflates, builds an
 * ItemViewBinding with the button as its root, then reads the attributes. setTextSize and setData
 * both reach the button through binding.rootGroup, so the binding must exist before the attributes
 * are applied.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.binding.ItemViewBinding;
import errors.ErrorReporter;
import selsano.view.R;
import styleable.StyleableIds;

public final class PremiumButtonView extends FrameLayout {
    // binding
    public final ItemViewBinding binding;

    public PremiumButtonView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // view content inflate
        final View rootView = LayoutInflater.from(context).inflate(R.layout.view_premium_button, this, false);
        addView(rootView);

        if (rootView == null) {
            ErrorReporter.report("rootView");
            throw null;
        }
        // button view
        AppCompatButton button = (AppCompatButton) rootView;
        // Assigned before the attribute block because setTextSize reads binding.rootGroup; moving
        // it later would make that call throw NullPointerException.
        binding = new ItemViewBinding(button, button);

        // block for custom layout
        {
            // button text has been got from custom layout
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.PremiumButtonView);
            // A resource ID of 0 means no text attribute was given, so the layout's own button
            // text is kept.
            int textResId = typedArray.getResourceId(0, 0);
            if (textResId != 0) {
                button.setText(typedArray.getResources().getString(textResId));
            }

            // button text size has been got from custom layout
            this.setTextSize(typedArray.getDimension(1, 14F));
            // Recycled only after both reads; the TypedArray must not be used after this.
            typedArray.recycle();

        }
    }

    private final void setTextSize(float size) {
        ((AppCompatButton) this.binding.rootGroup).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public final void setData(PremiumButtonViewData data) {
        data.getClass();
        AppCompatButton btnPremium = (AppCompatButton) this.binding.rootGroup;
        // Replaced on each setData, so only the latest data receives clicks.
        btnPremium.setOnClickListener(new DispatchClickListener(data, 19));
    }

}
