/*
 * Runs one of four fragment actions that take no argument, picked by the kind given at
 * construction. Kind 1 shows a register sheet whose own callback is a kind-2 instance that opens
 * login, so those two kinds chain. Any kind above 2 hands off to the main activity's
 * handleGuideAction.
 */
package guide;

import android.content.Context;

import app.home.mapper.HomeMappers;
import app.register.RegisterBottomSheet;

import selsano.view.core.MainActivity;
import selsano.view.features.guide.presentation.GuideFragment;

public final class FragmentCallback implements kotlin.jvm.functions.Function0 {

    public final GuideFragment fragment;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // requireContext throws if the fragment is not attached to a context.
                Context context = this.fragment.requireContext();
                context.getClass();
                com.google.android.material.datepicker.e_2.u(context);
                break;
            }
            case 1: {
                GuideFragment fragment = this.fragment;
                RegisterBottomSheet bottomSheet = new RegisterBottomSheet(new FragmentCallback(fragment, 2));
                bottomSheet.show(fragment.getParentFragmentManager(), "RegisterBottomSheet");
                break;
            }
            case 2: {
                GuideFragment fragment = this.fragment;
                HomeMappers.navigateToLoginFromFragment(fragment);
                break;
            }
            // Reached for every kind other than 0, 1 and 2; GuideDataCollector uses kind 3 for the
            // feed adapter.
            default: {
                GuideFragment fragment = this.fragment;
                MainActivity activity = fragment.getMainActivity();
                activity.handleGuideAction();
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public FragmentCallback(GuideFragment guideFragment, int n) {
        this.kind = n;
        this.fragment = guideFragment;
    }
}
