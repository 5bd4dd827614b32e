package com.melvatec.pharmacysubapp.data.local.medication;

import app.result.o_2;

import java.util.List;

import jl.d_2;

/**
 * Update methods take the row id and change only their named fields. insertMedication yields a
 * Long, unlike the other writes.
 */
public interface MedicationDao {
    Object deleteMedicationById(long id, d_2<? super o_2> continuation);

    Object getActiveMedicationWithDosesById(long id, d_2<? super MedicationWithDoses> continuation);

    Object getActiveMedicationsWithDoses(d_2<? super List<MedicationWithDoses>> continuation);

    Object insertMedication(MedicationEntity medicationEntity, d_2<? super Long> continuation);

    Object updateMedicationFrequencyType(long id, String frequencyType, d_2<? super o_2> continuation);

    Object updateMedicationInfo(long id, String name, String dosage, String form, d_2<? super o_2> continuation);

    Object updateMedicationNote(long id, String note, d_2<? super o_2> continuation);

    Object updateNotificationEnabled(long id, boolean enabled, d_2<? super o_2> continuation);
}
