/*
 * Home fragment actions packaged as no-argument Kotlin functions, where kind picks what runs and
 * every branch returns Unit.
 */
package app.feed2;

import android.content.Context;
import android.util.Log;

import app.core2.MainNavigationAction;
import app.home.mapper.HomeMappers;

import selsano.view.core.MainActivity;
import selsano.view.utils.extensions.TransitionExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentMenuAction implements Function0 {
    public final int kind;
    public final HomeFragment2 fragment;

    public ContentMenuAction(HomeFragment2 contentFragment, int n) {
        this.kind = n;
        this.fragment = contentFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Logs the click, then runs a main navigation action built with argument 4 through the
            // activity's transition helper.
            case 0:
                Log.i("createContentAdapter", "onGoToGalvaNixClick clicked");
                MainActivity mainActivity = fragment.getMainActivity();
                TransitionExtensionsKt.runWithTransition(mainActivity, true, new MainNavigationAction(mainActivity, 4));
                break;
            // Kinds 1 and 2 do the same thing and open login from the fragment.
            case 1:
                HomeMappers.navigateToLoginFromFragment(fragment);
                break;
            case 2:
                HomeMappers.navigateToLoginFromFragment(fragment);
                break;
            default:
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this branch must run while it is attached.
                Context requireContext = fragment.requireContext();
                requireContext.getClass();
                com.google.android.material.datepicker.e_2.u(requireContext);
                break;
        }
        return Unit.INSTANCE;
    }
}
