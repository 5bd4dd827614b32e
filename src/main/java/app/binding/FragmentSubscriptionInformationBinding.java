/*
 * Keeps the views of the subscription information screen, built through the static inflate by
 * SubscriptionInformationInflater. Every reference is stored as passed, and getRoot returns the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.factory.SubscriptionInformationInflater;

/**
 * Binding of the subscription information screen, built by SubscriptionInformationInflater: close (back) and the cancel-subscription action.
 */
public final class FragmentSubscriptionInformationBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView closeButton;

    public final AppCompatTextView actionButton;

    /**
     * viewLine1, viewLine2 and viewPremiumInfoBorder are typed only as View.
     */
    public final View viewLine1;

    public final View viewLine2;

    public final View viewPremiumInfoBorder;

    /**
     * Copies each argument to its field. The last three parameters are all View, so their order
     * must match viewLine1, viewLine2, viewPremiumInfoBorder or the fields point at the wrong
     * views.
     */
    public FragmentSubscriptionInformationBinding(ConstraintLayout root, AppCompatImageView closeButton, AppCompatTextView actionButton, View viewLine1, View viewLine2, View viewPremiumInfoBorder) {
        this.root = root;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewPremiumInfoBorder = viewPremiumInfoBorder;
    }

    /**
     * Passes its three arguments unchanged to SubscriptionInformationInflater.INSTANCE and returns
     * the binding it builds.
     */
    public static FragmentSubscriptionInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return SubscriptionInformationInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
