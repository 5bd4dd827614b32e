/*
 * Provider that yields the app database by pulling a Context from contextProvider on each get call
 * and passing it to PharmacyDataModule. The static provideAppDatabase passes the result through
 * checkNotNullFromProvides, so a null database throws here rather than reaching consumers.
 */
package com.melvatec.pharmacysubapp.di;

import android.content.Context;

import com.melvatec.pharmacysubapp.data.local.AppDatabase;

import app.events.ViewFinder;

import javax.inject.Provider;

public final class PharmacyDataModule_ProvideAppDatabaseFactory implements Provider {
  private final Provider contextProvider;

  private PharmacyDataModule_ProvideAppDatabaseFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The cast assumes contextProvider supplies a Context; any other object fails with
    // ClassCastException.
    return provideAppDatabase((Context) contextProvider.get());
  }

  public static PharmacyDataModule_ProvideAppDatabaseFactory create(
      Provider contextProvider) {
    return new PharmacyDataModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    AppDatabase database = PharmacyDataModule.INSTANCE.provideAppDatabase(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
