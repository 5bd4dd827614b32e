/*
 * Base for the module's fragments: it installs a back-press rule and frees the banner ad when the
 * view goes away. The rule depends on showBackButton, which is read from the "showBackButton"
 * argument once the view exists, and on whether the fragment is the home fragment.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.lorlemex.norlavik.namazmodule.view.home.KibleHomeFragment;

public abstract class BaseFragment extends Hilt_BaseFragment {

    /**
     * False until onViewCreated reads the argument, so a back press before then takes the
     * home-or-finish path.
     */
    private boolean showBackButton;

    /**
     * The banner the view shows, set where a subclass adds it; destroyed with the view.
     */
    protected AdManagerAdView adView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Back press: go back when a back button is shown, otherwise return home or close the activity
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                try {
                    if (showBackButton) {
                        View view = requireView();
                        Navigation.findNavController(view).navigateUp();
                    } else {
                        if (!(BaseFragment.this instanceof KibleHomeFragment)) {
                            View view = requireView();
                            UtilKt.navigateToHome(Navigation.findNavController(view));
                        } else {
                            requireActivity().finish();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions, such as requireView failing when there is no view, are only
                    // printed, and the press is still consumed.
                    e.printStackTrace();
                }
            }
        };

        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle, so it is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            showBackButton = getArguments().getBoolean("showBackButton", false);
        }
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
            // Cleared so that a later onDestroyView does not destroy the same banner again.
            adView = null;
        }
        super.onDestroyView();
    }
}
