/*
 * Holds ten views of the premium landing layout under a ConstraintLayout root, each a final field
 * set once by the constructor with no lookup or null check. Creation goes through inflate, which
 * hands the inflater, parent and attach flag to PremiumLandingBindingInflater.INFLATER and returns
 * whatever binding that builds. getRoot then gives ViewBinding callers the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import selsano.view.common.components.feature.PremiumButtonView;

import androidx.viewbinding.ViewBinding;

import app.base.viewmodel.PremiumLandingBindingInflater;

/**
 * Binding of the premium landing page, built by PremiumLandingBindingInflater: close, the privacy/restore/terms links and the start-subscription button.
 */
public final class PremiumLandingBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final View subscribeButton;

    public final AppCompatTextView privacyButton;

    public final AppCompatTextView restoreButton;

    public final AppCompatTextView termsButton;

    public final View viewBottom;

    public final View viewColorfulLine1;

    public final View viewColorfulLine2;

    public final PremiumButtonView premiumButton;

    public final View viewTop;

    /**
     * Arguments are positional. Three AppCompatTextView links and several plain View parameters
     * sit in a row, so swapping any of them compiles unnoticed.
     */
    public PremiumLandingBinding(ConstraintLayout root, View subscribeButton, AppCompatTextView privacyButton, AppCompatTextView restoreButton, AppCompatTextView termsButton, View viewBottom, View viewColorfulLine1, View viewColorfulLine2, PremiumButtonView premiumButton, View viewTop) {
        this.root = root;
        this.subscribeButton = subscribeButton;
        this.privacyButton = privacyButton;
        this.restoreButton = restoreButton;
        this.termsButton = termsButton;
        this.viewBottom = viewBottom;
        this.viewColorfulLine1 = viewColorfulLine1;
        this.viewColorfulLine2 = viewColorfulLine2;
        this.premiumButton = premiumButton;
        this.viewTop = viewTop;
    }

    /**
     * No inflation happens here; the result, and how attachToParent is honoured, come entirely
     * from INFLATER.
     */
    public static PremiumLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return PremiumLandingBindingInflater.INFLATER.invoke(inflater, parent, attachToParent);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
