package com.lorlemex.norlavik.namazmodule.view.quran;

import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider;

import providers.InstanceProvider;

import injection.FieldInjector;

/**
 * Writes VerseFragment's resourceProvider field from the given provider.
 */
public final class VerseFragment_MembersInjector implements FieldInjector<VerseFragment> {
    private final InstanceProvider<ResourceProvider> resourceProvider;

    private VerseFragment_MembersInjector(InstanceProvider<ResourceProvider> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public static FieldInjector<VerseFragment> create(
            InstanceProvider<ResourceProvider> resourceProvider) {
        return new VerseFragment_MembersInjector(resourceProvider);
    }

    @Override
    public void injectMembers(VerseFragment instance) {
        // Asks the provider for a value on every call. Whether instances are shared depends on the
        // provider's scope.
        injectResourceProvider(instance, resourceProvider.get());
    }

    public static void injectResourceProvider(VerseFragment instance,
            ResourceProvider resourceProvider) {
        // Direct field write, so the field must stay accessible from this package.
        instance.resourceProvider = resourceProvider;
    }
}
