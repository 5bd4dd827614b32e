/*
 * Builds a DAO implementation over AppDatabase_Impl each time it is invoked as a Kotlin
 * no-argument function; the index fixed at construction chooses which DAO is built.
 */
package com.melvatec.pharmacysubapp.data.local;

import com.melvatec.pharmacysubapp.data.local.medication.MedicationDao_Impl;
import com.melvatec.pharmacysubapp.data.local.medication.MedicationDoseEventDao_Impl;
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanDao_Impl;
import com.melvatec.pharmacysubapp.data.local.medication.ReminderDoseDao_Impl;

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
        // Every call constructs a fresh instance over the same database: index 0 gives the
        // district DAO, 1 medication, 2 plan and 3 reminder dose.
        switch (this.index) {
            case 0:
                return new DistrictDao_Impl(this.database);
            case 1:
                return new MedicationDao_Impl(this.database);
            case 2:
                return new MedicationPlanDao_Impl(this.database);
            case 3:
                return new ReminderDoseDao_Impl(this.database);
            // Any other index, whether 4 or negative, falls through to the dose-event DAO.
            default:
                return new MedicationDoseEventDao_Impl(this.database);
        }
    }
}
