/*
 * Suspend bulk insert of reminder doses that returns a List<Long>.
 */
package com.melvatec.pharmacysubapp.data.local.medication

interface ReminderDoseDao {
    suspend fun insertAll(list: List<ReminderDoseEntity>): List<Long>
}
