/*
 * Builds DutyPharmacyRepository objects for dependency injection. create wraps a provider of
 * DistrictDao, and each get call takes a DistrictDao from that provider and passes it to
 * newInstance, so every call constructs a new repository.
 */
package com.melvatec.pharmacysubapp.data.remote.repository;

import com.melvatec.pharmacysubapp.data.local.DistrictDao;

import javax.inject.Provider;

public final class DutyPharmacyRepository_Factory implements Provider {
  private final Provider districtDaoProvider;

  private DutyPharmacyRepository_Factory(Provider districtDaoProvider) {
    this.districtDaoProvider = districtDaoProvider;
  }

  @Override
  public DutyPharmacyRepository get() {
    // The provider is raw, so its result is cast here; a provider that yields anything other than
    // a DistrictDao fails with ClassCastException.
    return newInstance((DistrictDao) districtDaoProvider.get());
  }

  public static DutyPharmacyRepository_Factory create(Provider districtDaoProvider) {
    return new DutyPharmacyRepository_Factory(districtDaoProvider);
  }

  public static DutyPharmacyRepository newInstance(DistrictDao districtDao) {
    return new DutyPharmacyRepository(districtDao);
  }
}
