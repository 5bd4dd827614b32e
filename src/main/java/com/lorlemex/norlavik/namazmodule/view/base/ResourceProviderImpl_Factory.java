/*
 * Builds ResourceProviderImpl objects for the injector from a context provider.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import android.content.Context;

public final class ResourceProviderImpl_Factory implements dagger.internal.Provider<ResourceProviderImpl> {
    private final dagger.internal.Provider<Context> contextProvider;

    private ResourceProviderImpl_Factory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ResourceProviderImpl get() {
        // Every call fetches the context and builds a new instance, and nothing is cached here.
        return newInstance(contextProvider.get());
    }

    public static ResourceProviderImpl_Factory create(dagger.internal.Provider<Context> contextProvider) {
        return new ResourceProviderImpl_Factory(contextProvider);
    }

    /**
     * Can be used without the factory when a context is already at hand.
     */
    public static ResourceProviderImpl newInstance(Context context) {
        return new ResourceProviderImpl(context);
    }
}
