/*
 * Implements the ReminderDoseDao batch insert of dose rows into medication_doses. An insert
 * adapter holds the SQL and binds each entity's fields by parameter position. insertAll runs that
 * adapter inside one writable transaction and returns the resulting row ids in list order.
 */
package com.melvatec.pharmacysubapp.data.local.medication

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("ktlint:standard:filename")
class ReminderDoseDao_Impl(
    private val db: RoomDatabase,
) : ReminderDoseDao {
    private val insertAdapterOfReminderDoseEntity = object : EntityInsertAdapter<ReminderDoseEntity>() {
        // nullif(?, 0) turns the default id 0 into NULL, so SQLite assigns a fresh rowid. A
        // nonzero id replaces any existing row that has the same key.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `medication_doses` (`id`,`medicationId`,`planId`,`doseIndex`,`hour`,`minute`,`count`,`mealTiming`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: ReminderDoseEntity) {
            // Positions are 1-based and follow the column list. An id of 0 binds as 0 here and
            // nullif converts it.
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.medicationId)
            val planId = entity.planId
            // A null planId binds SQL NULL, not a number.
            if (planId == null) statement.bindNull(3) else statement.bindLong(3, planId)
            statement.bindLong(4, entity.doseIndex.toLong())
            statement.bindLong(5, entity.hour.toLong())
            statement.bindLong(6, entity.minute.toLong())
            statement.bindLong(7, entity.count.toLong())
            statement.bindText(8, entity.mealTiming)
        }
    }

    // Writable transaction (isReadOnly = false, inTransaction = true)
    override suspend fun insertAll(list: List<ReminderDoseEntity>): List<Long> = performSuspending(db, false, true) { connection ->
        insertAdapterOfReminderDoseEntity.insertAndReturnIdsList(connection, list)
    }

    companion object {
        /**
         * No type converters are needed because every bound field is a Long, Int or String.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
