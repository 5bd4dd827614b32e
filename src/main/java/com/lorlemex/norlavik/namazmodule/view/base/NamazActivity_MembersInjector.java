/*
 * Sets the resourceProvider field of a NamazActivity from a provider: create builds the injector,
 * and injectMembers fills the field.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

public final class NamazActivity_MembersInjector implements dagger.MembersInjector<NamazActivity> {
    private final dagger.internal.Provider<ResourceProvider> resourceProvider;

    private NamazActivity_MembersInjector(dagger.internal.Provider<ResourceProvider> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void injectMembers(NamazActivity instance) {
        // The provider is asked for a value on every injection, so its scoping decides whether
        // activities share one instance.
        injectResourceProvider(instance, resourceProvider.get());
    }

    public static dagger.MembersInjector<NamazActivity> create(
            dagger.internal.Provider<ResourceProvider> resourceProvider) {
        return new NamazActivity_MembersInjector(resourceProvider);
    }

    /**
     * Injects the resourceProvider into the given activity.
     */
    public static void injectResourceProvider(NamazActivity instance,
            ResourceProvider resourceProvider) {
        // Direct assignment requires the field to be visible to this package.
        instance.resourceProvider = resourceProvider;
    }
}
