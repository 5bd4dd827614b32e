/*
 * Abstract binding that maps ResourceProvider to ResourceProviderImpl. It has no body, so the
 * mapping is stated only by the parameter and return types.
 */
package com.lorlemex.norlavik.namazmodule.networkModule;

import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider;
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProviderImpl;

public abstract class ResourceModule {
    public abstract ResourceProvider bindResourceProvider(ResourceProviderImpl resourceProviderImpl);
}
