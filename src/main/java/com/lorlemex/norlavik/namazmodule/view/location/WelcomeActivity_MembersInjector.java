/*
 * Dagger members injector that sets WelcomeActivity.resourceProvider from a Provider each time
 * injectMembers runs.
 */
package com.lorlemex.norlavik.namazmodule.view.location;

import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<ResourceProvider> resourceProvider;

  private WelcomeActivity_MembersInjector(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  /**
   * The constructor is private, so this is the only way to build one.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<ResourceProvider> resourceProvider) {
    return new WelcomeActivity_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * Static and given the value directly, so a caller can set the field without going through a
   * Provider.
   */
  public static void injectResourceProvider(WelcomeActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
