/*
 * A top-menu button that shows a single text label. The constructor inflates view_top_menu_button
 * without attaching it, adds it, and wraps the root as both text slots of a TextPairItemBinding.
 * setData then sets the label, a translucent white color resolved through e_2.h, and weighted
 * layout params.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.TextPairItemBinding;
import errors.ErrorReporter;
import selsano.view.R;

public final class TopMenuButtonView extends LinearLayout {
    public final TextPairItemBinding binding;

    public TopMenuButtonView(Context context) {
        super(context, null, 0);
        // The layout's root must itself be an AppCompatTextView, because it is cast directly
        // below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_top_menu_button, this, false);
        this.addView(rootView);
        if (rootView == null) {
            ErrorReporter.fail("rootView");
            throw null;
        }
        AppCompatTextView textView = (AppCompatTextView)rootView;
        // The same view fills both slots, so secondText is the inflated root itself.
        this.binding = new TextPairItemBinding(textView, textView, 1);
    }

    public final void setData(TopMenuButtonViewData data) {
        // A null data throws NullPointerException here, before anything is changed.
        data.getClass();
        TextPairItemBinding binding = this.binding;
        binding.secondText.setText(data.getLabel());
        binding.secondText.setTextColor(com.bumptech.glide.e_2.h(R.color.translucent_white, this));
        // Weight 1 shares spare space equally among same-weight siblings in a LinearLayout parent.
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
    }
}
