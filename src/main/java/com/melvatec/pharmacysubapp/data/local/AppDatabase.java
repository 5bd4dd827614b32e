/*
 * Declares the Room database through which the app reaches its local tables, with five abstract
 * accessors, one per DAO. The generated AppDatabase_Impl fills these in, and AppDatabaseProvider
 * builds the DAO implementations over that class.
 */
package com.melvatec.pharmacysubapp.data.local;

import androidx.room.RoomDatabase;

import com.melvatec.pharmacysubapp.data.local.medication.MedicationDao;
import com.melvatec.pharmacysubapp.data.local.medication.MedicationDoseEventDao;
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanDao;
import com.melvatec.pharmacysubapp.data.local.medication.ReminderDoseDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DistrictDao districtDao();

    public abstract MedicationDao medicationDao();

    public abstract MedicationDoseEventDao medicationDoseEventDao();

    public abstract MedicationPlanDao medicationPlanDao();

    public abstract ReminderDoseDao reminderDoseDao();
}
