/*
 * Zero-argument action bound to a livestream fragment and passed as a callback to the follow and
 * register sheets.
 */
package app.livestream.actions;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.home.mapper.HomeMappers;
import app.register.RegisterBottomSheet;

import selsano.view.features.livestream.presentation.LivestreamFragment;


/**
 * caseId picks the action: 1 opens the register sheet, 0 uses the context, and anything else goes
 * to login. The result is always kotlin.Unit.
 */
public final class LivestreamNavigationAction implements kotlin.jvm.functions.Function0 {
    public final int caseId;
    public final LivestreamFragment fragment;

    public LivestreamNavigationAction(LivestreamFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // case 0 must only run while it is.
                Context requireContext = this.fragment.requireContext();
                com.google.android.material.datepicker.e_2.u(requireContext);
                break;
            case 1:
                LivestreamFragment livestreamFragment = this.fragment;
                // The register sheet's callback is a case-2 action on the same fragment, so when
                // the sheet invokes it, navigation goes to login.
                RegisterBottomSheet registerBottomSheet = new RegisterBottomSheet(new LivestreamNavigationAction(livestreamFragment, 2));
                FragmentManager parentFragmentManager = livestreamFragment.getParentFragmentManager();
                registerBottomSheet.show(parentFragmentManager, "RegisterBottomSheet");
                break;
            default:
                HomeMappers.navigateToLoginFromFragment(this.fragment);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
