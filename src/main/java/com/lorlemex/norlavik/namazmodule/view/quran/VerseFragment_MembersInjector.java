/*
 * A Dagger members injector for VerseFragment: create wraps a ResourceProvider Provider, and each
 * injectMembers call takes one instance from it and stores it in the fragment's resourceProvider
 * field.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerseFragment_MembersInjector implements MembersInjector<VerseFragment> {
    private final Provider<ResourceProvider> resourceProvider;

    private VerseFragment_MembersInjector(Provider<ResourceProvider> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public static MembersInjector<VerseFragment> create(
            Provider<ResourceProvider> resourceProvider) {
        return new VerseFragment_MembersInjector(resourceProvider);
    }

    @Override
    public void injectMembers(VerseFragment instance) {
        // get runs on every injection, so whether fragments share one ResourceProvider depends on
        // how the Provider is scoped.
        injectResourceProvider(instance, resourceProvider.get());
    }

    /**
     * Static, so a caller that already holds a ResourceProvider can set the field without a
     * Provider.
     */
    public static void injectResourceProvider(VerseFragment instance,
            ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
