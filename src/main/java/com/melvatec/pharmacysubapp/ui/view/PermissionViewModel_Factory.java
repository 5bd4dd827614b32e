package com.melvatec.pharmacysubapp.ui.view;

import com.melvatec.pharmacysubapp.data.remote.repository.DutyPharmacyRepository;

import javax.inject.Provider;

/**
 * Provider that builds a fresh PermissionViewModel on each get call, taking the
 * DutyPharmacyRepository from repositoryProvider; nothing is cached here. newInstance builds the
 * ViewModel directly for callers that already hold a repository.
 */
public final class PermissionViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  private PermissionViewModel_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PermissionViewModel get() {
    // The cast requires repositoryProvider to supply a DutyPharmacyRepository, otherwise get
    // throws ClassCastException.
    return newInstance((DutyPharmacyRepository) repositoryProvider.get());
  }

  public static PermissionViewModel_Factory create(
      Provider repositoryProvider) {
    return new PermissionViewModel_Factory(repositoryProvider);
  }

  public static PermissionViewModel newInstance(DutyPharmacyRepository repository) {
    return new PermissionViewModel(repository);
  }
}
