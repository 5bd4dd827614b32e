/*
 * An empty-state panel with a main icon, an optional header title, a message and an optional side
 * icon. The constructor finds each required view, builds the binding, and fills title, message and
 * icon from XML attributes or their defaults. setData later overrides all three and decides which
 * optional parts are visible.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import errors.ErrorReporter;
import selsano.view.R;
import styleable.StyleableIds;
import viewbindings.DShortsCardBinding;
import app.events.ViewFinder;

public final class NoContentView extends LinearLayout {
    public final DShortsCardBinding binding;

    // Bit 2 of defaults drops the given attributes.
    public NoContentView(Context context, AttributeSet attrs, int defaults) {
        super(context, (defaults & 2) != 0 ? null : attrs, 0);
        // attrs is cleared as well, so with bit 2 set the styled-attribute lookup below sees no
        // attributes and falls back to the defaults given there.
        if ((defaults & 2) != 0) {
            attrs = null;
        }

        View inflated = LayoutInflater.from(context).inflate(R.layout.view_no_content, this, false);
        this.addView(inflated);
        // id follows the lookup chain so that the report below names the first missing view.
        int id = R.id.ivGalvaNixIcon;
        AppCompatImageView galvaNixIcon = (AppCompatImageView)ViewFinder.find(R.id.ivGalvaNixIcon, inflated);
        if (galvaNixIcon != null) {
            id = R.id.ivNoContent;
            AppCompatImageView noContentIcon = (AppCompatImageView)ViewFinder.find(R.id.ivNoContent, inflated);
            if (noContentIcon != null) {
                id = R.id.llHeader;
                LinearLayout header = (LinearLayout)ViewFinder.find(R.id.llHeader, inflated);
                if (header != null) {
                    LinearLayout root = (LinearLayout)inflated;
                    id = R.id.tvMessage;
                    AppCompatTextView messageView = (AppCompatTextView)ViewFinder.find(R.id.tvMessage, inflated);
                    if (messageView != null) {
                        id = R.id.tvTitle;
                        TextView titleView = (AppCompatTextView)ViewFinder.find(R.id.tvTitle, inflated);
                        if (titleView != null) {
                            this.binding = new DShortsCardBinding(root, galvaNixIcon, noContentIcon, root, messageView, titleView, 3);
                            TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.noContentViewAttrs);
                            // Index 2 is the title; null is allowed and leaves the text empty.
                            // Index 1 is the message string resource, defaulting to no_content.
                            // Index 0 is the icon drawable, defaulting to
                            // ic_no_content_continue_watching.
                            String title = attributes.getString(2);
                            int message = attributes.getResourceId(1, R.string.no_content);
                            int icon = attributes.getResourceId(0, R.drawable.ic_no_content_continue_watching);
                            attributes.recycle();
                            titleView.setText(title);
                            // message holds a resource id, so the text is resolved through the
                            // Context.
                            messageView.setText(context.getString(message));
                            noContentIcon.setImageResource(icon);
                            return;
                        }
                    }
                }
            }
        }

        String resourceName = inflated.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: " + resourceName);
        throw null;
    }

    public NoContentView(Context context, AttributeSet attrs) {
        // 4 & 2 is 0, so the given attributes are kept.
        this(context, attrs, 4);
    }

    /**
     * data must be non-null. The message and icon come from the data on every call, with no
     * fallback to the constructor's defaults.
     */
    public final void setData(NoContentViewData data) {
        String titleText = data.getTitle();
        DShortsCardBinding binding = this.binding;
        // The header row and title appear together only for a non-empty title; null or empty hides
        // both.
        if (titleText != null && titleText.length() != 0) {
            ((AppCompatTextView)binding.titleView).setVisibility(View.VISIBLE);
            View header = (LinearLayout)binding.header;
            header.setVisibility(View.VISIBLE);
            ((AppCompatTextView)binding.titleView).setText(titleText);
        } else {
            View header = (LinearLayout)binding.header;
            header.setVisibility(View.GONE);
            ((AppCompatTextView)binding.titleView).setVisibility(View.GONE);
        }

        // The side icon follows the data's hasSeeRightIcon flag alone.
        if (data.getHasSeeRightIcon()) {
            ((AppCompatImageView)binding.galvaNixIcon).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatImageView)binding.galvaNixIcon).setVisibility(View.GONE);
        }

        ((AppCompatTextView)binding.messageView).setText(this.getContext().getString(data.getMessageId()));
        ((AppCompatImageView)binding.noContentIcon).setImageResource(data.getNoContentRes());
        // Replaces the layout params with full width and wrapped height, discarding any the parent
        // had set.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
