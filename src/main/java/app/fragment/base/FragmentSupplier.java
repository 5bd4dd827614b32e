/*
 * Lets a DiscoverProgramsFragment use one Function0 type for three different lazy values or
 * actions. The branch is fixed by the index passed at construction.
 */
package app.fragment.base;

import androidx.fragment.app.Fragment;

import app.discover.DiscoverAdapter;
import app.discover.ItemCallbacks;
import app.home.mapper.HomeMappers;
import kotlin.jvm.functions.Function0;
import regex.BinaryLambdaFunction;

/**
 * index selects the result. 0 gives the parent fragment and 1 a new DiscoverAdapter. Any other
 * value navigates to login and returns Unit.
 */
public final class FragmentSupplier implements Function0 {
    public final int index;
    public final DiscoverProgramsFragment receiver;

    public FragmentSupplier(DiscoverProgramsFragment discoverProgramsFragment, int i) {
        this.index = i;
        this.receiver = discoverProgramsFragment;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                Fragment requireParentFragment = receiver.requireParentFragment();
                // Fails fast with NullPointerException on a null result; requireParentFragment
                // itself throws IllegalStateException when there is no parent fragment.
                requireParentFragment.getClass();
                return requireParentFragment;
            }
            case 1: {
                // Builds a new adapter on every call, with its item callbacks tied to the same
                // fragment.
                return new DiscoverAdapter(new ItemCallbacks(new DiscoverStateObserver(receiver, 1), new BinaryLambdaFunction(receiver, 6)));
            }
            default: {
                HomeMappers.navigateToLoginFromFragment(receiver);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
