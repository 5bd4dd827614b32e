/*
 * Stores dose events in medication_dose_events and reads the events whose scheduled time falls in
 * a range. Both write methods share one INSERT OR REPLACE adapter, so writing an event whose id
 * already exists overwrites that row. getEventsForDay runs a single read-only query outside a
 * transaction and maps each row to MedicationDoseEventEntity.
 */
package com.melvatec.pharmacysubapp.data.local.medication

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class MedicationDoseEventDao_Impl(
  __db: RoomDatabase,
) : MedicationDoseEventDao {
  /**
   * Database whose connections the methods below borrow through performSuspending.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfMedicationDoseEventEntity:
      EntityInsertAdapter<MedicationDoseEventEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfMedicationDoseEventEntity = object :
        EntityInsertAdapter<MedicationDoseEventEntity>() {
      // An id of 0 becomes NULL through nullif, so SQLite can assign the key, while a nonzero id
      // replaces the matching row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `medication_dose_events` (`id`,`medicationId`,`planId`,`planDoseId`,`scheduledAt`,`status`,`respondedAt`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Binding order follows the column list; only respondedAt may be NULL.
      protected override fun bind(statement: SQLiteStatement, entity: MedicationDoseEventEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.medicationId)
        statement.bindLong(3, entity.planId)
        statement.bindLong(4, entity.planDoseId)
        statement.bindLong(5, entity.scheduledAt)
        statement.bindText(6, entity.status)
        val _tmpRespondedAt: Long? = entity.respondedAt
        if (_tmpRespondedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpRespondedAt)
        }
        statement.bindLong(8, entity.createdAt)
      }
    }
  }

  /**
   * Writes every entity in one write transaction; an empty list writes nothing.
   */
  public override suspend fun insertAll(entities: List<MedicationDoseEventEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMedicationDoseEventEntity.insert(_connection, entities)
  }

  /**
   * Acts as an upsert only through OR REPLACE: an existing id is overwritten, while id 0 always
   * adds a new row.
   */
  public override suspend fun upsert(entity: MedicationDoseEventEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMedicationDoseEventEntity.insert(_connection, entity)
  }

  /**
   * Uses a half-open range: with start 1000 and end 2000, 1000 is included and 2000 is not.
   * Without ORDER BY, row order is up to SQLite.
   */
  public override suspend fun getEventsForDay(start: Long, end: Long):
      List<MedicationDoseEventEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM medication_dose_events
        |        WHERE scheduledAt >= ? AND scheduledAt < ?
        |        """.trimMargin()
    // Read-only and without a transaction, since only one statement runs.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, start)
        _argIndex = 2
        _stmt.bindLong(_argIndex, end)
        // function inlined
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMedicationId: Int = getColumnIndexOrThrow(_stmt, "medicationId")
        val _columnIndexOfPlanId: Int = getColumnIndexOrThrow(_stmt, "planId")
        val _columnIndexOfPlanDoseId: Int = getColumnIndexOrThrow(_stmt, "planDoseId")
        val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(_stmt, "scheduledAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRespondedAt: Int = getColumnIndexOrThrow(_stmt, "respondedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<MedicationDoseEventEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MedicationDoseEventEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMedicationId: Long
          _tmpMedicationId = _stmt.getLong(_columnIndexOfMedicationId)
          val _tmpPlanId: Long
          _tmpPlanId = _stmt.getLong(_columnIndexOfPlanId)
          val _tmpPlanDoseId: Long
          _tmpPlanDoseId = _stmt.getLong(_columnIndexOfPlanDoseId)
          val _tmpScheduledAt: Long
          _tmpScheduledAt = _stmt.getLong(_columnIndexOfScheduledAt)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpRespondedAt: Long?
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _tmpRespondedAt = null
          } else {
            _tmpRespondedAt = _stmt.getLong(_columnIndexOfRespondedAt)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item =
              MedicationDoseEventEntity(_tmpId,_tmpMedicationId,_tmpPlanId,_tmpPlanDoseId,_tmpScheduledAt,_tmpStatus,_tmpRespondedAt,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed for these columns.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
