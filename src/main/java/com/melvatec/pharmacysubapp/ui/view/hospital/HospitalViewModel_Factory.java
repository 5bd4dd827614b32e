/*
 * Creates HospitalViewModel for Dagger: get takes a DutyPharmacyRepository from the stored
 * provider on each call and passes it to newInstance, so every get yields a new view model. create
 * and newInstance are the static ways in.
 */
package com.melvatec.pharmacysubapp.ui.view.hospital;

import com.melvatec.pharmacysubapp.data.remote.repository.DutyPharmacyRepository;

public final class HospitalViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider repositoryProvider;

  private HospitalViewModel_Factory(dagger.internal.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HospitalViewModel get() {
    return newInstance((DutyPharmacyRepository) repositoryProvider.get());
  }

  public static HospitalViewModel_Factory create(
      dagger.internal.Provider repositoryProvider) {
    return new HospitalViewModel_Factory(repositoryProvider);
  }

  public static HospitalViewModel newInstance(DutyPharmacyRepository repository) {
    return new HospitalViewModel(repository);
  }
}
