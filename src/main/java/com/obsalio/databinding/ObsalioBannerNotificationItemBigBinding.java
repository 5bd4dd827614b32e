/*
 * Binds the big banner notification layout, whose LinearLayout root holds the tvBannerBig text
 * view. Both inflate overloads create the view tree and pass it to bind, which either builds the
 * binding or reports the missing view.
 */
package com.obsalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalio.R;

import androidx.viewbinding.ViewBinding;

import app.events.o_2;

import errors.ErrorReporter;
public final class ObsalioBannerNotificationItemBigBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvBannerBig;

    private ObsalioBannerNotificationItemBigBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvBannerBig = textView;
    }

    public static ObsalioBannerNotificationItemBigBinding bind(View view) {
        int id = R.id.tvBannerBig;
        // A null result from o_2.g for the tvBannerBig id is treated as the required view being
        // absent; the root is cast to LinearLayout, so a different root type throws.
        TextView tvBannerBig = (TextView) o_2.g(id, view);
        if (tvBannerBig != null) {
            return new ObsalioBannerNotificationItemBigBinding((LinearLayout) view, tvBannerBig);
        }
        // The message goes to ErrorReporter and null is returned, so callers of bind and of both
        // inflate overloads must handle null.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static ObsalioBannerNotificationItemBigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means bind always gets
        // the inflated root itself; a null parent with attachToParent true throws on addView.
        View inflate = inflater.inflate(R.layout.obsalio_banner_notification_item_big, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static ObsalioBannerNotificationItemBigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
