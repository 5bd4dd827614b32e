/*
 * Supplies the Discover fragment's argument Bundle on demand, reading it from the fragment at each
 * call instead of storing it.
 */
package selsano.view.features.discover.presentation;


import android.os.Bundle;


public final class DiscoverArgumentsProvider implements kotlin.jvm.functions.Function0 {
    public final DiscoverMainFragment fragment;

    public DiscoverArgumentsProvider(DiscoverMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Missing arguments fail at once with an IllegalStateException that names the fragment,
        // instead of returning null.
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
