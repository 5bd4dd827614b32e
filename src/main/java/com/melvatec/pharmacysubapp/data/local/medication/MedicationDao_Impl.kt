/*
 * Stores medication rows in SQLite through Room and reads active medications together with their
 * dose rows from medication_doses. Inserts use a replace-on-conflict adapter, and single UPDATE or
 * DELETE statements handle the other writes; performSuspending runs each one on a borrowed
 * connection. Reads run in a read transaction and read the medication query twice. The first pass
 * collects ids into a LongSparseArray of empty lists, __fetchRelationshipMedicationDoses fills
 * those lists, and the second pass builds MedicationWithDoses objects around them. The map must be
 * filled before the second pass, because that pass requires a list for every id it reads.
 */
package com.melvatec.pharmacysubapp.data.local.medication

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class MedicationDao_Impl(
  __db: RoomDatabase,
) : MedicationDao {
  /**
   * Database whose connections every method in this class borrows through performSuspending.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insertMedication; it builds the statement once and binds one entity per call.
   */
  private val __insertAdapterOfMedicationEntity: EntityInsertAdapter<MedicationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfMedicationEntity = object : EntityInsertAdapter<MedicationEntity>() {
      // nullif(?, 0) binds an id of 0 as NULL, so SQLite can assign the key. OR REPLACE makes an
      // existing id overwrite its row, so id 0 inserts a new row and id 5 replaces row 5.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `medications` (`id`,`name`,`type`,`dose`,`frequencyType`,`note`,`notificationEnabled`,`createdAt`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 9 must follow the column order in createQuery, or values land in the
      // wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: MedicationEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.dose)
        statement.bindText(5, entity.frequencyType)
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpNote)
        }
        // Booleans are stored as 1 or 0, and the reads turn any nonzero value back into true.
        val _tmp: Int = if (entity.notificationEnabled) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindLong(8, entity.createdAt)
        val _tmp_1: Int = if (entity.isActive) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
      }
    }
  }

  /**
   * Runs in a write transaction and returns the row id that insertAndReturnId reports, which is
   * the new key when id was 0.
   */
  public override suspend fun insertMedication(medicationEntity: MedicationEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMedicationEntity.insertAndReturnId(_connection, medicationEntity)
  }

  /**
   * The read transaction lets the medication query and the dose query see the same data.
   */
  public override suspend fun getActiveMedicationsWithDoses(): List<MedicationWithDoses> =
      performSuspending(__db, true, true) { _connection -> queryInConnection(_connection) }

  /** The list query on the connection of the read transaction above. */
  internal fun queryInConnection(_connection: SQLiteConnection): List<MedicationWithDoses> {
    val _sql: String = "SELECT * FROM medications WHERE isActive = 1 ORDER BY createdAt DESC"
    return run {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // function inlined
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDose: Int = getColumnIndexOrThrow(_stmt, "dose")
        val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "frequencyType")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfNotificationEnabled: Int = getColumnIndexOrThrow(_stmt, "notificationEnabled")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        // Keyed by medication id with one empty list per id; a repeated id keeps the list created
        // first.
        val __doseIndexMap: LongSparseArray<MutableList<ReminderDoseEntity>> = LongSparseArray<MutableList<ReminderDoseEntity>>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!__doseIndexMap.containsKey(_key)) {
            __doseIndexMap.put(_key, ArrayList<ReminderDoseEntity>())
          }
        }
        // Rewinds the statement so the same result rows can be stepped again after the dose
        // lookup.
        _stmt.reset()
        // Fills the map's lists in place; the second pass reads those same list objects.
        __fetchRelationshipMedicationDoses(_connection, __doseIndexMap)
        val _result: MutableList<MedicationWithDoses> = mutableListOf()
        while (_stmt.step()) {
          val _item: MedicationWithDoses
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpDose: String
          _tmpDose = _stmt.getText(_columnIndexOfDose)
          val _tmpFrequencyType: String
          _tmpFrequencyType = _stmt.getText(_columnIndexOfFrequencyType)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpNotificationEnabled: Boolean
          val _tmp: Int
          // INTEGER columns come back as Long and are narrowed to Int before the 0 or 1 check.
          _tmp = _stmt.getLong(_columnIndexOfNotificationEnabled).toInt()
          _tmpNotificationEnabled = _tmp != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpMedicationEntity: MedicationEntity
          _tmpMedicationEntity = MedicationEntity(_tmpId,_tmpName,_tmpType,_tmpDose,_tmpFrequencyType,_tmpNote,_tmpNotificationEnabled,_tmpCreatedAt,_tmpIsActive)
          val _tmpDosesCollection: MutableList<ReminderDoseEntity>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          // Every id met in this pass was added to the map in the first pass, so this only fails
          // if the rows differ between the passes.
          _tmpDosesCollection = checkNotNull(__doseIndexMap.get(_key_1))
          _item = MedicationWithDoses(_tmpMedicationEntity,_tmpDosesCollection)
          _result.add(_item)
        }
        // Active rows only, newest createdAt first; the list is empty when no row is active.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same two-pass pattern as queryInConnection. It returns null when the id is missing or
   * the medication is inactive.
   */
  public override suspend fun getActiveMedicationWithDosesById(medicationId: Long): MedicationWithDoses? {
    val _sql: String = "SELECT * FROM medications WHERE id = ? AND isActive = 1 LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, medicationId)
        // function inlined
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDose: Int = getColumnIndexOrThrow(_stmt, "dose")
        val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "frequencyType")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfNotificationEnabled: Int = getColumnIndexOrThrow(_stmt, "notificationEnabled")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val __doseIndexMap: LongSparseArray<MutableList<ReminderDoseEntity>> = LongSparseArray<MutableList<ReminderDoseEntity>>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!__doseIndexMap.containsKey(_key)) {
            __doseIndexMap.put(_key, ArrayList<ReminderDoseEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipMedicationDoses(_connection, __doseIndexMap)
        val _result: MedicationWithDoses?
        if (_stmt.step()) {
          val _tmpMedicationEntity: MedicationEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpDose: String
          _tmpDose = _stmt.getText(_columnIndexOfDose)
          val _tmpFrequencyType: String
          _tmpFrequencyType = _stmt.getText(_columnIndexOfFrequencyType)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpNotificationEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfNotificationEnabled).toInt()
          _tmpNotificationEnabled = _tmp != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          _tmpMedicationEntity = MedicationEntity(_tmpId,_tmpName,_tmpType,_tmpDose,_tmpFrequencyType,_tmpNote,_tmpNotificationEnabled,_tmpCreatedAt,_tmpIsActive)
          val _tmpDosesCollection: MutableList<ReminderDoseEntity>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _tmpDosesCollection = checkNotNull(__doseIndexMap.get(_key_1))
          _result = MedicationWithDoses(_tmpMedicationEntity,_tmpDosesCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An id that matches no row changes nothing and raises no error; the same holds for the updates
   * and the delete below.
   */
  public override suspend fun updateMedicationFrequencyType(medicationId: Long, frequencyType: String): Unit {
    val _sql: String = "UPDATE medications SET frequencyType = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, frequencyType)
        _argIndex = 2
        _stmt.bindLong(_argIndex, medicationId)
        // Stepping runs the UPDATE; its result is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateMedicationInfo(
    medicationId: Long,
    name: String,
    type: String,
    dose: String,
  ): Unit {
    // trimMargin strips everything up to each '|', leaving a multi-line statement whose extra
    // blank lines SQLite ignores.
    val _sql: String = """
        |
        |        UPDATE medications
        |        SET name = ?,
        |            type = ?,
        |            dose = ?
        |        WHERE id = ?
        |        
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, type)
        _argIndex = 3
        _stmt.bindText(_argIndex, dose)
        _argIndex = 4
        _stmt.bindLong(_argIndex, medicationId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateNotificationEnabled(medicationId: Long, enabled: Boolean):
      Unit {
    val _sql: String = "UPDATE medications SET notificationEnabled = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Uses the same 1 or 0 encoding as the insert adapter.
        val _tmp: Int = if (enabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, medicationId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateMedicationNote(medicationId: Long, note: String?): Unit {
    val _sql: String = "UPDATE medications SET note = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null note clears the stored note instead of skipping the update.
        if (note == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, note)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, medicationId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteMedicationById(medicationId: Long): Unit {
    val _sql: String = "DELETE FROM medications WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, medicationId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs one IN query over the map's keys and appends each dose row to the list of its
   * medicationId. An empty map returns without querying.
   */
  private fun __fetchRelationshipMedicationDoses(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ReminderDoseEntity>>) {
    run _root@{
      val __mapKeySet: LongSparseArray<MutableList<ReminderDoseEntity>> = _map
      if (__mapKeySet.size() == 0) {
        return@_root
      }
      // Each IN list stays within 999 bound parameters. For example, 2100 keys are queried in
      // chunks of 999, 999 and 102.
      if (__mapKeySet.size() > 999) {
        // Fetch in chunks of at most 999 keys
        val _tmpMap: LongSparseArray<MutableList<ReminderDoseEntity>> = LongSparseArray<MutableList<ReminderDoseEntity>>(999)
        val _limit: Int = __mapKeySet.size()
        var _mapIndex: Int = 0
        var _tmpIndex: Int = 0
        while (_mapIndex < _limit) {
          val _mapKey: Long = __mapKeySet.keyAt(_mapIndex)
          // The chunk holds the same list objects as _map, so filling the chunk fills the caller's
          // lists.
          _tmpMap.put(_mapKey, __mapKeySet.valueAt(_mapIndex))
          _mapIndex++
          _tmpIndex++
          if (_tmpIndex == 999) {
            __fetchRelationshipMedicationDoses(_connection, _tmpMap)
            // The chunk's lists are already filled, so clearing only drops references before the
            // next 999 keys.
            _tmpMap.clear()
            _tmpIndex = 0
          }
        }
        // Sends the final partial chunk, such as the last 102 keys in the example above.
        if (_tmpIndex > 0) {
          __fetchRelationshipMedicationDoses(_connection, _tmpMap)
        }
        return@_root
      }
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("SELECT `id`,`medicationId`,`planId`,`doseIndex`,`hour`,`minute`,`count`,`mealTiming` FROM `medication_doses` WHERE `medicationId` IN (")
      val _inputSize: Int = __mapKeySet.size()
      // function inlined
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      for (i in 0 until __mapKeySet.size()) {
        val _item: Long = __mapKeySet.keyAt(i)
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      try {
        // If the column is missing, the method returns with the lists still empty, and the finally
        // block still closes the statement.
        val _itemKeyIndex: Int = getColumnIndex(_stmt, "medicationId")
        if (_itemKeyIndex == -1) {
          return@_root
        }
        // These fixed positions match the explicit column order in the SELECT, not the table's
        // layout.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfMedicationId: Int = 1
        val _columnIndexOfPlanId: Int = 2
        val _columnIndexOfDoseIndex: Int = 3
        val _columnIndexOfHour: Int = 4
        val _columnIndexOfMinute: Int = 5
        val _columnIndexOfCount: Int = 6
        val _columnIndexOfMealTiming: Int = 7
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_itemKeyIndex)
          // Dose rows whose medicationId has no entry in the map are skipped.
          val _tmpRelation: MutableList<ReminderDoseEntity>? = __mapKeySet.get(_tmpKey)
          if (_tmpRelation != null) {
            val _item_1: ReminderDoseEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpMedicationId: Long
            _tmpMedicationId = _stmt.getLong(_columnIndexOfMedicationId)
            val _tmpPlanId: Long?
            if (_stmt.isNull(_columnIndexOfPlanId)) {
              _tmpPlanId = null
            } else {
              _tmpPlanId = _stmt.getLong(_columnIndexOfPlanId)
            }
            val _tmpDoseIndex: Int
            _tmpDoseIndex = _stmt.getLong(_columnIndexOfDoseIndex).toInt()
            val _tmpHour: Int
            _tmpHour = _stmt.getLong(_columnIndexOfHour).toInt()
            val _tmpMinute: Int
            _tmpMinute = _stmt.getLong(_columnIndexOfMinute).toInt()
            val _tmpCount: Int
            _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
            val _tmpMealTiming: String
            _tmpMealTiming = _stmt.getText(_columnIndexOfMealTiming)
            _item_1 = ReminderDoseEntity(_tmpId,_tmpMedicationId,_tmpPlanId,_tmpDoseIndex,_tmpHour,_tmpMinute,_tmpCount,_tmpMealTiming)
            _tmpRelation.add(_item_1)
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps to a primitive or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
