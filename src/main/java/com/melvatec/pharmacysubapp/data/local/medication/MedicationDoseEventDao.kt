/*
 * Suspend access to dose events: one day's events between millisecond bounds, a bulk insert and a
 * single upsert.
 */
package com.melvatec.pharmacysubapp.data.local.medication

interface MedicationDoseEventDao {
    suspend fun getEventsForDay(dayStartMillis: Long, dayEndMillis: Long): List<MedicationDoseEventEntity>

    suspend fun insertAll(list: List<MedicationDoseEventEntity>)

    suspend fun upsert(medicationDoseEventEntity: MedicationDoseEventEntity)
}
