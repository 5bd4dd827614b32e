/*
 * Reads and writes medication plans and their week-day rows through a RoomDatabase. Plan rows and
 * week-day rows go into two tables. Week-day rows point back to a plan through planId, so the id
 * from insertPlan or getPlansForMedications is what links the two. Every method borrows a
 * connection through performSuspending, prepares or reuses a statement, binds arguments by
 * position, steps it and closes it. Writes run in a transaction, while the two batch reads run
 * read-only without one. Each batch read takes a list of ids and expands it into an IN clause.
 */
package com.melvatec.pharmacysubapp.data.local.medication

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(
    "ktlint:standard:backing-property-naming",
    "ktlint:standard:chain-method-continuation",
    "ktlint:standard:max-line-length",
    "ktlint:standard:property-naming",
)
/**
 * Holds the database and two insert adapters, built once in init and reused by every insert call.
 */
public class MedicationPlanDao_Impl(
    __db: RoomDatabase,
) : MedicationPlanDao {
    private val __db: RoomDatabase

    /**
     * The plan adapter's INSERT OR REPLACE lets a plan with an existing id overwrite that row
     * instead of failing.
     */
    private val __insertAdapterOfMedicationPlanEntity: EntityInsertAdapter<MedicationPlanEntity>

    /**
     * INSERT OR REPLACE here means a week-day row that clashes with a unique key on the table
     * replaces the old row instead of aborting the batch.
     */
    private val __insertAdapterOfMedicationPlanWeekDayEntity:
        EntityInsertAdapter<MedicationPlanWeekDayEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfMedicationPlanEntity =
            object : EntityInsertAdapter<MedicationPlanEntity>() {
                // nullif(?, 0) lets SQLite assign the id when the entity still has the default 0
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `medication_plans` (`id`,`medicationId`,`frequencyType`,`firstDoseAt`,`endDoseAt`,`timesPerDay`,`everyXDays`,`everyXWeeks`,`everyXMonths`,`cycleTakeDays`,`cycleSkipDays`,`asNeeded`,`createdAt`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: MedicationPlanEntity,
                ) {
                    // Bind positions follow the column order in createQuery, so adding or moving a
                    // column means renumbering every bind below it.
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.medicationId)
                    statement.bindText(3, entity.frequencyType)
                    // Nullable fields are bound as SQL NULL rather than a default number, so the
                    // isNull checks in getPlansForMedications turn them back into null.
                    val _tmpFirstDoseAt: Long? = entity.firstDoseAt
                    if (_tmpFirstDoseAt == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindLong(4, _tmpFirstDoseAt)
                    }
                    val _tmpEndDoseAt: Long? = entity.endDoseAt
                    if (_tmpEndDoseAt == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindLong(5, _tmpEndDoseAt)
                    }
                    val _tmpTimesPerDay: Int? = entity.timesPerDay
                    if (_tmpTimesPerDay == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindLong(6, _tmpTimesPerDay.toLong())
                    }
                    // The everyX counts are non-null Ints, widened to Long because SQLite integers
                    // are bound as 64-bit values.
                    statement.bindLong(7, entity.everyXDays.toLong())
                    statement.bindLong(8, entity.everyXWeeks.toLong())
                    statement.bindLong(9, entity.everyXMonths.toLong())
                    val _tmpCycleTakeDays: Int? = entity.cycleTakeDays
                    if (_tmpCycleTakeDays == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindLong(10, _tmpCycleTakeDays.toLong())
                    }
                    val _tmpCycleSkipDays: Int? = entity.cycleSkipDays
                    if (_tmpCycleSkipDays == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindLong(11, _tmpCycleSkipDays.toLong())
                    }
                    // Booleans are stored as 1 or 0, and any nonzero value reads back as true.
                    val _tmp: Int = if (entity.asNeeded) 1 else 0
                    statement.bindLong(12, _tmp.toLong())
                    statement.bindLong(13, entity.createdAt)
                    val _tmp_1: Int = if (entity.isActive) 1 else 0
                    statement.bindLong(14, _tmp_1.toLong())
                }
            }
        this.__insertAdapterOfMedicationPlanWeekDayEntity =
            object : EntityInsertAdapter<MedicationPlanWeekDayEntity>() {
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `medication_plan_week_days` (`planId`,`weekDay`) VALUES (?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: MedicationPlanWeekDayEntity,
                ) {
                    statement.bindLong(1, entity.planId)
                    statement.bindLong(2, entity.weekDay.toLong())
                }
            }
    }

    /**
     * Returns the row id of the written plan. For example, an entity with id 0 gets a new id from
     * SQLite, while an entity with id 5 replaces row 5 and returns 5.
     */
    public override suspend fun insertPlan(entity: MedicationPlanEntity): Long =
        performSuspending(__db, false, true) { _connection ->
            val _result: Long = __insertAdapterOfMedicationPlanEntity.insertAndReturnId(_connection, entity)
            _result
        }

    /**
     * Writes the whole list in one transaction, so a failing row rolls back the earlier ones; an
     * empty list writes nothing.
     */
    public override suspend fun insertWeekDays(weekDays: List<MedicationPlanWeekDayEntity>) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfMedicationPlanWeekDayEntity.insert(_connection, weekDays)
        }
    }

    /**
     * Removes every plan row for the medication, active or not; this statement itself does not
     * touch medication_plan_week_days.
     */
    public override suspend fun deletePlansForMedication(medicationId: Long) {
        val _sql: String = "DELETE FROM medication_plans WHERE medicationId = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when binding or stepping throws, so no
            // prepared statement leaks from the connection.
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, medicationId)
                // A single step runs the DELETE; there are no result rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets endDoseAt back to NULL for one plan; an id with no matching row changes nothing and
     * raises no error.
     */
    public override suspend fun clearEndDoseAt(id: Long) {
        val _sql: String = "UPDATE medication_plans SET endDoseAt = NULL WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Builds one placeholder per id and then binds the ids in list order. For example, [3, 9]
     * gives IN (?,?), with 3 bound at 1 and 9 at 2. Only rows with isActive = 1 are returned.
     */
    public override suspend fun getPlansForMedications(medicationIds: List<Long>): List<MedicationPlanEntity> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT * FROM medication_plans\n")
        _stringBuilder.append("        WHERE medicationId IN (")
        val _inputSize: Int = medicationIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND isActive = 1")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        // Runs read-only (true) and outside a transaction (false), unlike the writes above.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: Long in medicationIds) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex = _argIndex + 1
                }
                // Column positions are looked up once by name before the loop, so the same indexes
                // serve every row; a missing column throws here instead of producing wrong values.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfMedicationId: Int = getColumnIndexOrThrow(_stmt, "medicationId")
                val _columnIndexOfFrequencyType: Int = getColumnIndexOrThrow(_stmt, "frequencyType")
                val _columnIndexOfFirstDoseAt: Int = getColumnIndexOrThrow(_stmt, "firstDoseAt")
                val _columnIndexOfEndDoseAt: Int = getColumnIndexOrThrow(_stmt, "endDoseAt")
                val _columnIndexOfTimesPerDay: Int = getColumnIndexOrThrow(_stmt, "timesPerDay")
                val _columnIndexOfEveryXDays: Int = getColumnIndexOrThrow(_stmt, "everyXDays")
                val _columnIndexOfEveryXWeeks: Int = getColumnIndexOrThrow(_stmt, "everyXWeeks")
                val _columnIndexOfEveryXMonths: Int = getColumnIndexOrThrow(_stmt, "everyXMonths")
                val _columnIndexOfCycleTakeDays: Int = getColumnIndexOrThrow(_stmt, "cycleTakeDays")
                val _columnIndexOfCycleSkipDays: Int = getColumnIndexOrThrow(_stmt, "cycleSkipDays")
                val _columnIndexOfAsNeeded: Int = getColumnIndexOrThrow(_stmt, "asNeeded")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
                val _result: MutableList<MedicationPlanEntity> = mutableListOf<MedicationPlanEntity>()
                // Each step advances one row and returns false after the last one, which ends the
                // loop.
                while (_stmt.step()) {
                    val _item_1: MedicationPlanEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpMedicationId: Long
                    _tmpMedicationId = _stmt.getLong(_columnIndexOfMedicationId)
                    val _tmpFrequencyType: String
                    _tmpFrequencyType = _stmt.getText(_columnIndexOfFrequencyType)
                    val _tmpFirstDoseAt: Long?
                    if (_stmt.isNull(_columnIndexOfFirstDoseAt)) {
                        _tmpFirstDoseAt = null
                    } else {
                        _tmpFirstDoseAt = _stmt.getLong(_columnIndexOfFirstDoseAt)
                    }
                    val _tmpEndDoseAt: Long?
                    if (_stmt.isNull(_columnIndexOfEndDoseAt)) {
                        _tmpEndDoseAt = null
                    } else {
                        _tmpEndDoseAt = _stmt.getLong(_columnIndexOfEndDoseAt)
                    }
                    val _tmpTimesPerDay: Int?
                    if (_stmt.isNull(_columnIndexOfTimesPerDay)) {
                        _tmpTimesPerDay = null
                    } else {
                        // Integer columns come back as Long and are narrowed with toInt(), which
                        // keeps only the low 32 bits of a value outside Int range.
                        _tmpTimesPerDay = _stmt.getLong(_columnIndexOfTimesPerDay).toInt()
                    }
                    val _tmpEveryXDays: Int
                    _tmpEveryXDays = _stmt.getLong(_columnIndexOfEveryXDays).toInt()
                    val _tmpEveryXWeeks: Int
                    _tmpEveryXWeeks = _stmt.getLong(_columnIndexOfEveryXWeeks).toInt()
                    val _tmpEveryXMonths: Int
                    _tmpEveryXMonths = _stmt.getLong(_columnIndexOfEveryXMonths).toInt()
                    val _tmpCycleTakeDays: Int?
                    if (_stmt.isNull(_columnIndexOfCycleTakeDays)) {
                        _tmpCycleTakeDays = null
                    } else {
                        _tmpCycleTakeDays = _stmt.getLong(_columnIndexOfCycleTakeDays).toInt()
                    }
                    val _tmpCycleSkipDays: Int?
                    if (_stmt.isNull(_columnIndexOfCycleSkipDays)) {
                        _tmpCycleSkipDays = null
                    } else {
                        _tmpCycleSkipDays = _stmt.getLong(_columnIndexOfCycleSkipDays).toInt()
                    }
                    val _tmpAsNeeded: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfAsNeeded).toInt()
                    // Any nonzero stored value maps to true, so 1 becomes true and 0 becomes
                    // false.
                    _tmpAsNeeded = _tmp != 0
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpIsActive: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
                    _tmpIsActive = _tmp_1 != 0
                    _item_1 =
                        MedicationPlanEntity(
                            id = _tmpId,
                            medicationId = _tmpMedicationId,
                            frequencyType = _tmpFrequencyType,
                            firstDoseAt = _tmpFirstDoseAt,
                            endDoseAt = _tmpEndDoseAt,
                            timesPerDay = _tmpTimesPerDay,
                            everyXDays = _tmpEveryXDays,
                            everyXWeeks = _tmpEveryXWeeks,
                            everyXMonths = _tmpEveryXMonths,
                            cycleTakeDays = _tmpCycleTakeDays,
                            cycleSkipDays = _tmpCycleSkipDays,
                            asNeeded = _tmpAsNeeded,
                            createdAt = _tmpCreatedAt,
                            isActive = _tmpIsActive,
                        )
                    _result.add(_item_1)
                }
                // Rows come back in the order SQLite returns them; the query has no ORDER BY, so
                // callers must not rely on the order.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Uses the same IN-list approach as getPlansForMedications, but without an isActive filter, so
     * week days of inactive plans come back too. A plan id listed twice still matches each row
     * once, because IN tests membership.
     */
    public override suspend fun getWeekDaysForPlans(planIds: List<Long>):
        List<MedicationPlanWeekDayEntity> {
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("\n")
            _stringBuilder.append("        SELECT * FROM medication_plan_week_days\n")
            _stringBuilder.append("        WHERE planId IN (")
            val _inputSize: Int = planIds.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            _stringBuilder.append("\n")
            _stringBuilder.append("        ")
            val _sql: String = _stringBuilder.toString()
            return performSuspending(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    for (_item: Long in planIds) {
                        _stmt.bindLong(_argIndex, _item)
                        _argIndex = _argIndex + 1
                    }
                    // Only planId and weekDay are read, matching the two columns the week-day
                    // insert adapter writes.
                    val _columnIndexOfPlanId: Int = getColumnIndexOrThrow(_stmt, "planId")
                    val _columnIndexOfWeekDay: Int = getColumnIndexOrThrow(_stmt, "weekDay")
                    val _result: MutableList<MedicationPlanWeekDayEntity> = mutableListOf<MedicationPlanWeekDayEntity>()
                    while (_stmt.step()) {
                        val _item_1: MedicationPlanWeekDayEntity
                        val _tmpPlanId: Long
                        _tmpPlanId = _stmt.getLong(_columnIndexOfPlanId)
                        val _tmpWeekDay: Int
                        _tmpWeekDay = _stmt.getLong(_columnIndexOfWeekDay).toInt()
                        // Rows are returned flat, not grouped by plan, so callers match them to
                        // plans through planId.
                        _item_1 = MedicationPlanWeekDayEntity(planId = _tmpPlanId, weekDay = _tmpWeekDay)
                        _result.add(_item_1)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

    public companion object {
        /**
         * The empty list means no type converters are needed, since every column maps directly to
         * a Long, Int, String or Boolean.
         */
        public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
    }
}
