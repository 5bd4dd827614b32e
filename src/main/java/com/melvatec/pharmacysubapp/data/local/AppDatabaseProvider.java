package com.melvatec.pharmacysubapp.data.local;

import kotlin.jvm.functions.Function0;
public final class AppDatabaseProvider implements Function0 {
    public final int index;
    public final AppDatabase_Impl database;

    public AppDatabaseProvider(AppDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // 0 builds the district DAO, 1 medication, 2 plan and 3 reminder dose. Any other value,
        // including negatives, yields the dose event DAO.
        switch (this.index) {
            case 0:
                return AppDatabase_Impl.createDistrictDao(this.database);
            case 1:
                return AppDatabase_Impl.createMedicationDao(this.database);
            case 2:
                return AppDatabase_Impl.createMedicationPlanDao(this.database);
            case 3:
                return AppDatabase_Impl.createReminderDoseDao(this.database);
            default:
                return AppDatabase_Impl.createMedicationDoseEventDao(this.database);
        }
    }
}
