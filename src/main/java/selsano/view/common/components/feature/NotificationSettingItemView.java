/*
 * A settings row with an icon, a name and a check mark, configured from XML attributes when built.
 * title, iconRes and checked keep the values read then. setChecked updates the checked flag and
 * the mark's visibility together.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.RecyclerItemBinding;
import errors.ErrorReporter;
import selsano.view.R;
import styleable.StyleableIds;
import app.events.ViewFinder;

public final class NotificationSettingItemView extends LinearLayout {
    public final RecyclerItemBinding binding;
    public String title;
    public int iconRes;
    public boolean checked;

    public NotificationSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Placeholders until the attributes below overwrite them. After construction iconRes holds
        // the attribute value or 0, never -1.
        this.title = "";
        this.iconRes = -1;
        View inflated = LayoutInflater.from(context).inflate(R.layout.view_notification_setting_item, this, false);
        this.addView(inflated);
        // id follows the lookup chain so that the report below names the first missing view.
        int id = R.id.tvName;
        AppCompatTextView nameView = (AppCompatTextView)ViewFinder.find(R.id.tvName, inflated);
        if (nameView != null) {
            id = R.id.viewChecked;
            View checkedView = ViewFinder.find(R.id.viewChecked, inflated);
            if (checkedView != null) {
                id = R.id.viewIcon;
                View iconView = ViewFinder.find(R.id.viewIcon, inflated);
                if (iconView != null) {
                    // The check mark is the binding's secondView, which setChecked and the follow
                    // settings sheet show or hide.
                    this.binding = new RecyclerItemBinding((LinearLayout)inflated, nameView, iconView, checkedView);
                    TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.notificationSettingItemViewAttrs);
                    // Attribute indices: 2 is the title, and null becomes an empty string. 0 is
                    // the icon, defaulting to 0 (none). 1 is checked, defaulting to false.
                    String titleText = attributes.getString(2);
                    if (titleText == null) {
                        titleText = "";
                    }

                    this.title = titleText;
                    this.iconRes = attributes.getResourceId(0, 0);
                    this.checked = attributes.getBoolean(1, false);
                    attributes.recycle();
                    nameView.setText(this.title);
                    // With iconRes 0 the background is removed rather than set.
                    iconView.setBackgroundResource(this.iconRes);
                    // The check mark is visible only when checked.
                    checkedView.setVisibility(this.checked ? View.VISIBLE : View.GONE);
                    // Full-width, wrap-content params replace any the parent had set.
                    this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return;
                }
            }
        }

        // Reached only when a lookup returned null; the missing view's resource name goes into the
        // report.
        String resourceName = inflated.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: " + resourceName);
        throw null;
    }

    /**
     * Stores the flag and shows the check mark only when checked.
     */
    public final void setChecked(boolean checked) {
        this.checked = checked;
        this.binding.secondView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    public final void setData(BaseFeatureItem data) {
        throw null;
    }
}
