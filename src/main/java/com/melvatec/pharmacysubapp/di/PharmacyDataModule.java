/*
 * Supplies the app database and its district DAO from a single shared module instance.
 * provideAppDatabase delegates to DatabaseBuilder.INSTANCE.getInstance with the given context, and
 * provideDistrictDao reads the DAO from whatever database it is handed.
 */
package com.melvatec.pharmacysubapp.di;

import android.content.Context;

import com.melvatec.pharmacysubapp.data.local.AppDatabase;
import com.melvatec.pharmacysubapp.data.local.DistrictDao;
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder;

public final class PharmacyDataModule {

    public static final PharmacyDataModule INSTANCE = new PharmacyDataModule();

    private PharmacyDataModule() {}

    public final AppDatabase provideAppDatabase(final Context context) {
        return DatabaseBuilder.INSTANCE.getInstance(context);
    }


    public final DistrictDao provideDistrictDao(final AppDatabase appDatabase) {
        return appDatabase.districtDao();
    }


}
