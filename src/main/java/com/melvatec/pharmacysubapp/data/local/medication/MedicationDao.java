package com.melvatec.pharmacysubapp.data.local.medication;

import kotlin.Unit;
import java.util.List;

import kotlin.coroutines.Continuation;
/**
 * Update methods take the row id and change only their named fields. insertMedication yields a
 * Long, unlike the other writes.
 */
public interface MedicationDao {
    Object deleteMedicationById(long id, Continuation<? super Unit> continuation);

    Object getActiveMedicationWithDosesById(long id, Continuation<? super MedicationWithDoses> continuation);

    Object getActiveMedicationsWithDoses(Continuation<? super List<MedicationWithDoses>> continuation);

    Object insertMedication(MedicationEntity medicationEntity, Continuation<? super Long> continuation);

    Object updateMedicationFrequencyType(long id, String frequencyType, Continuation<? super Unit> continuation);

    Object updateMedicationInfo(long id, String name, String dosage, String form, Continuation<? super Unit> continuation);

    Object updateMedicationNote(long id, String note, Continuation<? super Unit> continuation);

    Object updateNotificationEnabled(long id, boolean enabled, Continuation<? super Unit> continuation);
}
