/*
 * Provider that hands out the district DAO by asking databaseProvider for an AppDatabase on each
 * get call and reading the DAO from it through PharmacyDataModule. A null DAO is rejected by
 * checkNotNullFromProvides before it is returned.
 */
package com.melvatec.pharmacysubapp.di;

import com.melvatec.pharmacysubapp.data.local.AppDatabase;
import com.melvatec.pharmacysubapp.data.local.DistrictDao;

import app.events.ViewFinder;

import javax.inject.Provider;

public final class PharmacyDataModule_ProvideDistrictDaoFactory implements Provider {
  private final Provider databaseProvider;

  private PharmacyDataModule_ProvideDistrictDaoFactory(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DistrictDao get() {
    // Whether successive DAOs come from the same database depends entirely on what
    // databaseProvider returns each time.
    return provideDistrictDao((AppDatabase) databaseProvider.get());
  }

  public static PharmacyDataModule_ProvideDistrictDaoFactory create(
      Provider databaseProvider) {
    return new PharmacyDataModule_ProvideDistrictDaoFactory(databaseProvider);
  }

  public static DistrictDao provideDistrictDao(AppDatabase database) {
    DistrictDao dao = PharmacyDataModule.INSTANCE.provideDistrictDao(database);
    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
