/*
 * Declares suspend data-access calls for medications: insertMedication returns a Long id, which
 * the by-id reads, updates and delete then take.
 */
package com.melvatec.pharmacysubapp.data.local.medication

interface MedicationDao {
    suspend fun deleteMedicationById(id: Long)

    suspend fun getActiveMedicationWithDosesById(id: Long): MedicationWithDoses?

    suspend fun getActiveMedicationsWithDoses(): List<MedicationWithDoses>

    suspend fun insertMedication(medicationEntity: MedicationEntity): Long

    suspend fun updateMedicationFrequencyType(id: Long, frequencyType: String)

    suspend fun updateMedicationInfo(id: Long, name: String, category: String, strength: String)

    /**
     * Among the updates, only note accepts null.
     */
    suspend fun updateMedicationNote(id: Long, note: String?)

    suspend fun updateNotificationEnabled(id: Long, notificationEnabled: Boolean)
}
