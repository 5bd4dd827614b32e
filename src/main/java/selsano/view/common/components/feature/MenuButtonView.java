/*
 * A bottom-menu button made of an icon and a label, configured from XML attributes: a label
 * string, a normal background and a selected background. The constructor applies the normal
 * background and the label text. deselect restores the unselected look. The selected look is
 * applied from outside through the public binding and selectedBackgroundRes, as MenuView does.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ImageTextBinding;
import com.bumptech.glide.e_2;
import errors.ErrorReporter;
import selsano.view.R;
import styleable.StyleableIds;
import app.events.ViewFinder;

public final class MenuButtonView extends LinearLayout {
    public final ImageTextBinding binding;
    /**
     * Resource id of the icon background when not selected; 0 when the attribute is absent.
     */
    public final int backgroundRes;
    /**
     * Only stored here; the menu applies it to the icon when this button becomes current.
     */
    public final int selectedBackgroundRes;

    public MenuButtonView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View inflated = LayoutInflater.from(context).inflate(R.layout.view_menu_button, this, false);
        this.addView(inflated);
        // id follows the lookup chain so that the report below names the first missing view.
        int id = R.id.tvLabel;
        AppCompatTextView label = (AppCompatTextView)ViewFinder.find(R.id.tvLabel, inflated);
        if (label != null) {
            id = R.id.viewIcon;
            AppCompatImageView icon = (AppCompatImageView)ViewFinder.find(R.id.viewIcon, inflated);
            if (icon != null) {
                this.binding = new ImageTextBinding((LinearLayout)inflated, label, icon);
                TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.menuButtonViewAttrs);
                // Indices in menuButtonViewAttrs: 2 is the label, 1 the background, 0 the selected
                // background. A value of 0 means unset, and the label and background steps below
                // skip it.
                int labelRes = attributes.getResourceId(2, 0);
                this.backgroundRes = attributes.getResourceId(1, 0);
                this.selectedBackgroundRes = attributes.getResourceId(0, 0);
                if (this.backgroundRes != 0) {
                    icon.setBackgroundResource(this.backgroundRes);
                }

                if (labelRes != 0) {
                    label.setText(attributes.getResources().getString(labelRes));
                }

                attributes.recycle();
                return;
            }
        }

        String resourceName = inflated.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: " + resourceName);
        throw null;
    }

    public final void deselect() {
        ImageTextBinding binding = this.binding;
        // Unlike the constructor, this sets the background even when backgroundRes is 0, which
        // removes it.
        binding.imageView.setBackgroundResource(this.backgroundRes);
        // Color 0 replaces the -1 (opaque white) filter set on selection. The shader is cleared so
        // that the ghost color shows.
        binding.imageView.setColorFilter(0);
        AppCompatTextView label = binding.textView;
        int ghostColor = e_2.h(R.color.ghost, label);
        label.getPaint().setShader(null);
        label.setTextColor(ghostColor);
        label.invalidate();
        // Returns to a normal face, undoing the bold set on selection.
        label.setTypeface(null, Typeface.NORMAL);
    }
}
