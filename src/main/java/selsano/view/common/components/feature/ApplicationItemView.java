/*
 * Shows an application's logo and name as one clickable item inflated into this LinearLayout. The
 * constructor binds the two child views or reports the first missing one by resource name. setData
 * fills them from ApplicationItemViewData and sizes the item to its content.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ImageTextBinding;

import errors.ErrorReporter;

import a.AppUtils;

import selsano.view.R;

import listeners.ClickListener;

import app.events.ViewFinder;

public final class ApplicationItemView extends LinearLayout {
    public final ImageTextBinding binding;

    public ApplicationItemView(Context context, AttributeSet attributeSet) {
        // Flags 4 keeps the attribute set, as the mask-2 bit is clear.
        this(context, attributeSet, 4);
    }

    // Bit 2 of flags drops the attribute set
    public ApplicationItemView(Context context, AttributeSet attributeSet, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet, 0);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_application_item, this, false);
        addView(rootView);
        // missingId is set to each ID before its lookup, so the failure message names the first
        // missing child.
        int missingId = R.id.ivAppLogo;
        AppCompatImageView ivAppLogo = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivAppLogo, rootView);
        if (ivAppLogo != null) {
            missingId = R.id.tvAppName;
            AppCompatTextView tvAppName = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvAppName, rootView);
            if (tvAppName != null) {
                this.binding = new ImageTextBinding((LinearLayout) rootView, ivAppLogo, tvAppName);
                return;
            }
        }

        ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        // If fail returns, throw null ends construction with a NullPointerException instead of
        // leaving binding unset.
        throw null;
    }

    public final void setData(ApplicationItemViewData data) {
        ImageTextBinding binding = this.binding;
        binding.textView.setText(data.getName());
        AppUtils.loadImage(binding.imageView, data.getImageUrl(), 6);
        // The click listener is built from the data item, and setOnClickListener replaces the
        // earlier one, so each setData wires the click to the new item.
        binding.layout.setOnClickListener(new ClickListener(data, 26));
        // Layout params are reset to wrap content on every setData.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
