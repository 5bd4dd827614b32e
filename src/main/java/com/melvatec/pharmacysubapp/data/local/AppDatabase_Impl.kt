/*
 * Implements the app's Room database: it holds the SQL for six tables, checks an existing database
 * file against that schema when it opens, and returns one DAO per accessor, each built on first
 * use. Room asks createOpenDelegate for a delegate. On a new file the delegate's createAllTables
 * builds the schema, and onValidateSchema compares each table's columns, foreign keys and indices
 * with what TableInfo.read finds in the file. onOpen turns on SQLite foreign-key enforcement for
 * each connection, and the ON DELETE CASCADE chains from medications down to dose events depend on
 * it. The same six table names appear in clearAllTables, the invalidation tracker,
 * createAllTables, dropAllTables and onValidateSchema, so adding or renaming a table means
 * changing all five together.
 */
package com.melvatec.pharmacysubapp.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.melvatec.pharmacysubapp.data.local.medication.MedicationDao
import com.melvatec.pharmacysubapp.data.local.medication.MedicationDao_Impl
import com.melvatec.pharmacysubapp.data.local.medication.MedicationDoseEventDao
import com.melvatec.pharmacysubapp.data.local.medication.MedicationDoseEventDao_Impl
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanDao
import com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanDao_Impl
import com.melvatec.pharmacysubapp.data.local.medication.ReminderDoseDao
import com.melvatec.pharmacysubapp.data.local.medication.ReminderDoseDao_Impl

import kotlin.reflect.KClass

/**
 * Concrete AppDatabase. The DAO fields below all pass this instance to their implementations, so
 * every DAO shares one database and one invalidation tracker.
 */
@Suppress("UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO sits behind Kotlin's lazy, so it is built only when its accessor is first called and
   * the same instance is returned after that. The default lazy mode synchronizes that first build,
   * so concurrent first callers still get a single instance.
   */
  private val _districtDao: Lazy<DistrictDao> = lazy {
    DistrictDao_Impl(this)
  }

  private val _medicationDao: Lazy<MedicationDao> = lazy {
    MedicationDao_Impl(this)
  }

  private val _medicationPlanDao: Lazy<MedicationPlanDao> = lazy {
    MedicationPlanDao_Impl(this)
  }

  private val _reminderDoseDao: Lazy<ReminderDoseDao> = lazy {
    ReminderDoseDao_Impl(this)
  }

  private val _medicationDoseEventDao: Lazy<MedicationDoseEventDao> = lazy {
    MedicationDoseEventDao_Impl(this)
  }

    /**
     * Passing true tells Room's performClear that the schema has foreign keys, so constraint
     * checks are deferred while it deletes the rows of every listed table in one transaction. That
     * lets parent tables such as medications be emptied before the tables that reference them.
     */
    override fun clearAllTables() {
        super.performClear(true, "districts", "medications", "medication_plans",
                "medication_plan_week_days", "medication_doses", "medication_dose_events")
    }

    /**
     * The two map arguments are empty, so no table is tracked through another name and only the
     * six listed tables report changes. Observers of a query are notified when any table it reads
     * is written. A table left out of this list would never trigger a refresh.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val tableToColumnName = mutableMapOf<String, String>()
        return InvalidationTracker(this, tableToColumnName, mutableMapOf(), "districts", "medications", "medication_plans", "medication_plan_week_days", "medication_doses", "medication_dose_events")
    }

    /**
     * The delegate returned here is what Room uses to create, check and migrate the file. Its
     * three constructor values are the schema version 5 and two identity hashes. The first hash is
     * the same string that createAllTables writes into room_master_table, and Room compares the
     * stored value on later opens to detect a schema change.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        val openDelegate = object : RoomOpenDelegate(5, "b082a1e5b64b33b6dcd573860977e209", "ce964dde8158c803f078bc33bac5d9a1") {
            // Runs only when the database file has no schema yet. Every statement uses IF NOT
            // EXISTS, so running it against tables that already exist does not fail. Tables are
            // created parents first, medications before plans, plans before week days and doses,
            // doses before events, matching the order of the REFERENCES clauses.
            override fun createAllTables(connection: SQLiteConnection) {
                // districts is the only table with no foreign keys and no autoincrement id. Its id
                // is supplied by the caller, so inserting a second row with the same id collides
                // on the primary key.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `districts` (`id` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `districtName` TEXT NOT NULL, `cityName` TEXT NOT NULL, `searchName` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isSaved` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `medications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `dose` TEXT NOT NULL, `frequencyType` TEXT NOT NULL, `note` TEXT, `notificationEnabled` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)")
                // Every plan must point at a medication. With foreign keys on, deleting a
                // medication deletes its plans, and that delete cascades on to the plan's week
                // days, doses and events.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `medication_plans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicationId` INTEGER NOT NULL, `frequencyType` TEXT NOT NULL, `firstDoseAt` INTEGER, `endDoseAt` INTEGER, `timesPerDay` INTEGER, `everyXDays` INTEGER NOT NULL, `everyXWeeks` INTEGER NOT NULL, `everyXMonths` INTEGER NOT NULL, `cycleTakeDays` INTEGER, `cycleSkipDays` INTEGER, `asNeeded` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, FOREIGN KEY(`medicationId`) REFERENCES `medications`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_medication_plans_medicationId` ON `medication_plans` (`medicationId`)")
                // The composite primary key (planId, weekDay) stores each weekday at most once per
                // plan. Adding the same day to the same plan twice violates the key rather than
                // creating a duplicate row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `medication_plan_week_days` (`planId` INTEGER NOT NULL, `weekDay` INTEGER NOT NULL, PRIMARY KEY(`planId`, `weekDay`), FOREIGN KEY(`planId`) REFERENCES `medication_plans`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_medication_plan_week_days_planId` ON `medication_plan_week_days` (`planId`)")
                // planId is nullable here, unlike in medication_dose_events, so a dose row may
                // belong to a medication without a plan. A NULL planId is not checked against
                // medication_plans, but medicationId always is.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `medication_doses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicationId` INTEGER NOT NULL, `planId` INTEGER, `doseIndex` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `count` INTEGER NOT NULL, `mealTiming` TEXT NOT NULL, FOREIGN KEY(`medicationId`) REFERENCES `medications`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`planId`) REFERENCES `medication_plans`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_medication_doses_medicationId` ON `medication_doses` (`medicationId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_medication_doses_planId` ON `medication_doses` (`planId`)")
                // An event references its medication, its plan and its dose row. Deleting any one
                // of the three removes the event through its own CASCADE, so events never outlive
                // the schedule they came from.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `medication_dose_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicationId` INTEGER NOT NULL, `planId` INTEGER NOT NULL, `planDoseId` INTEGER NOT NULL, `scheduledAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `respondedAt` INTEGER, `createdAt` INTEGER NOT NULL, FOREIGN KEY(`medicationId`) REFERENCES `medications`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`planId`) REFERENCES `medication_plans`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`planDoseId`) REFERENCES `medication_doses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_medication_dose_events_medicationId` ON `medication_dose_events` (`medicationId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_medication_dose_events_planId` ON `medication_dose_events` (`planId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_medication_dose_events_planDoseId` ON `medication_dose_events` (`planDoseId`)")
                // Unique over the pair (planDoseId, scheduledAt). At most one event row can exist
                // for a given dose slot at a given time, and a second insert with the same pair
                // hits this constraint. The plain planDoseId index above is kept alongside it
                // because onValidateSchema expects both.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_medication_dose_events_planDoseId_scheduledAt` ON `medication_dose_events` (`planDoseId`, `scheduledAt`)")
                // Room keeps its identity check in this single-row table. The INSERT OR REPLACE
                // below overwrites that row, so recreating the schema always leaves exactly one
                // identity value.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b082a1e5b64b33b6dcd573860977e209')")
            }

            // Drops every entity table. room_master_table is not dropped here.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `districts`")
                connection.execSQL("DROP TABLE IF EXISTS `medications`")
                connection.execSQL("DROP TABLE IF EXISTS `medication_plans`")
                connection.execSQL("DROP TABLE IF EXISTS `medication_plan_week_days`")
                connection.execSQL("DROP TABLE IF EXISTS `medication_doses`")
                connection.execSQL("DROP TABLE IF EXISTS `medication_dose_events`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Runs each time the database is opened, after creation or migration.
            public override fun onOpen(connection: SQLiteConnection) {
                // SQLite leaves foreign-key enforcement off per connection by default. Without
                // this line the REFERENCES clauses would not be checked and none of the ON DELETE
                // CASCADE deletes would happen.
                connection.execSQL("PRAGMA foreign_keys = ON")
                // Installs the change tracking on this connection for the tables listed in
                // createInvalidationTracker. This needs the open connection, which is why it runs
                // here rather than when the tracker object is built.
                internalInitInvalidationTracker(connection)
            }

            // Clears any FTS sync triggers before migrations run, so a migration that alters
            // tables is not blocked by triggers tied to the old layout.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks the six tables in a fixed order and returns at the first mismatch with an
            // invalid result. The message names the table, its entity class, and the expected and
            // found TableInfo. Only when all six match does it return a valid result with no
            // message. A column, index or foreign key added to createAllTables must be mirrored
            // here, or an up-to-date file will fail validation.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsDistricts: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The Column arguments are name, SQL type, not-null flag, position within the
                // primary key, default value and origin. Here id has position 1 because it is the
                // whole primary key, and every other column has 0 because it is not part of the
                // key.
                _columnsDistricts["id"] = TableInfo.Column("id", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDistricts["cityId"] = TableInfo.Column("cityId", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDistricts["districtName"] = TableInfo.Column("districtName", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDistricts["cityName"] = TableInfo.Column("cityName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsDistricts["searchName"] = TableInfo.Column("searchName", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDistricts["latitude"] = TableInfo.Column("latitude", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsDistricts["longitude"] = TableInfo.Column("longitude", "REAL", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDistricts["isSaved"] = TableInfo.Column("isSaved", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY)
                // An empty foreign-key set and an empty index set mean the stored districts table
                // must have neither. An extra index added to the file by hand would make this
                // comparison fail.
                val _foreignKeysDistricts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDistricts: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDistricts: TableInfo = TableInfo("districts", _columnsDistricts,
                        _foreignKeysDistricts, _indicesDistricts)
                // TableInfo.read builds the same structure from the live file, so the equality
                // check below compares the expected and stored schemas field by field.
                val _existingDistricts: TableInfo = read(connection, "districts")
                // The trimMargin calls strip the leading bar and indentation from each line of the
                // message, so the error reads as the table and entity name, then Expected and
                // Found, each followed by a TableInfo dump.
                if (!_infoDistricts.equals(_existingDistricts)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |districts(com.melvatec.pharmacysubapp.data.local.DistrictEntity).
                            | Expected:
                            |""".trimMargin() + _infoDistricts + """
                            |
                            | Found:
                            |""".trimMargin() + _existingDistricts)
                }
                // Same pattern as districts. Building the map, sets and TableInfo and then reading
                // the stored table is repeated for each entity in turn.
                val _columnsMedications: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsMedications["id"] = TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsMedications["name"] = TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsMedications["type"] = TableInfo.Column("type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsMedications["dose"] = TableInfo.Column("dose", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsMedications["frequencyType"] = TableInfo.Column("frequencyType", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // note is the only column in medications whose not-null flag is false, matching
                // the lone TEXT column without NOT NULL in its CREATE TABLE.
                _columnsMedications["note"] = TableInfo.Column("note", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsMedications["notificationEnabled"] =
                        TableInfo.Column("notificationEnabled", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsMedications["createdAt"] = TableInfo.Column("createdAt", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedications["isActive"] = TableInfo.Column("isActive", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysMedications: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesMedications: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoMedications: TableInfo = TableInfo("medications", _columnsMedications,
                        _foreignKeysMedications, _indicesMedications)
                val _existingMedications: TableInfo = read(connection, "medications")
                if (!_infoMedications.equals(_existingMedications)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |medications(com.melvatec.pharmacysubapp.data.local.medication.MedicationEntity).
                            | Expected:
                            |""".trimMargin() + _infoMedications + """
                            |
                            | Found:
                            |""".trimMargin() + _existingMedications)
                }
                // firstDoseAt, endDoseAt, timesPerDay, cycleTakeDays and cycleSkipDays are
                // declared nullable below. The everyX counters and asNeeded are not, matching the
                // NOT NULL markers in the CREATE statement.
                val _columnsMedicationPlans: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsMedicationPlans["id"] = TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["medicationId"] = TableInfo.Column("medicationId", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["frequencyType"] = TableInfo.Column("frequencyType", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["firstDoseAt"] = TableInfo.Column("firstDoseAt", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["endDoseAt"] = TableInfo.Column("endDoseAt", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["timesPerDay"] = TableInfo.Column("timesPerDay", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["everyXDays"] = TableInfo.Column("everyXDays", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["everyXWeeks"] = TableInfo.Column("everyXWeeks", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["everyXMonths"] = TableInfo.Column("everyXMonths",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["cycleTakeDays"] = TableInfo.Column("cycleTakeDays",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["cycleSkipDays"] = TableInfo.Column("cycleSkipDays",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["asNeeded"] = TableInfo.Column("asNeeded", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["createdAt"] = TableInfo.Column("createdAt", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationPlans["isActive"] = TableInfo.Column("isActive", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY)
                // The ForeignKey arguments are the referenced table, the on-delete action, the
                // on-update action, the local columns and the referenced columns. "CASCADE" and
                // "NO ACTION" must match the ON DELETE CASCADE and ON UPDATE NO ACTION text
                // exactly, or validation reports a mismatch.
                val _foreignKeysMedicationPlans: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysMedicationPlans.add(TableInfo.ForeignKey("medications", "CASCADE", "NO ACTION",
                        listOf("medicationId"), listOf("id")))
                val _indicesMedicationPlans: MutableSet<TableInfo.Index> = mutableSetOf()
                // The Index arguments are the index name, the unique flag, the columns and their
                // sort orders. The name has to equal the one used in CREATE INDEX.
                _indicesMedicationPlans.add(TableInfo.Index("index_medication_plans_medicationId", false,
                        listOf("medicationId"), listOf("ASC")))
                val _infoMedicationPlans: TableInfo = TableInfo("medication_plans",
                        _columnsMedicationPlans, _foreignKeysMedicationPlans,
                        _indicesMedicationPlans)
                val _existingMedicationPlans: TableInfo = read(connection,
                        "medication_plans")
                if (!_infoMedicationPlans.equals(_existingMedicationPlans)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |medication_plans(com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanEntity).
                            | Expected:
                            |""".trimMargin() + _infoMedicationPlans + """
                            |
                            | Found:
                            |""".trimMargin() + _existingMedicationPlans)
                }
                // Composite-key example: in PRIMARY KEY(planId, weekDay), planId is the first key
                // column and weekDay the second, so their primary-key positions below are 1 and 2.
                val _columnsMedicationPlanWeekDays: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsMedicationPlanWeekDays["planId"] = TableInfo.Column("planId", "INTEGER", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY)
                // Swapping these positions to 2 and 1 would describe PRIMARY KEY(weekDay, planId),
                // and the stored table would no longer match.
                _columnsMedicationPlanWeekDays["weekDay"] = TableInfo.Column("weekDay", "INTEGER",
                        true, 2, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysMedicationPlanWeekDays: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysMedicationPlanWeekDays.add(TableInfo.ForeignKey("medication_plans", "CASCADE",
                        "NO ACTION", listOf("planId"), listOf("id")))
                val _indicesMedicationPlanWeekDays: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesMedicationPlanWeekDays.add(TableInfo.Index("index_medication_plan_week_days_planId",
                        false, listOf("planId"), listOf("ASC")))
                val _infoMedicationPlanWeekDays: TableInfo =
                        TableInfo("medication_plan_week_days", _columnsMedicationPlanWeekDays,
                        _foreignKeysMedicationPlanWeekDays, _indicesMedicationPlanWeekDays)
                val _existingMedicationPlanWeekDays: TableInfo = read(connection,
                        "medication_plan_week_days")
                if (!_infoMedicationPlanWeekDays.equals(_existingMedicationPlanWeekDays)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |medication_plan_week_days(com.melvatec.pharmacysubapp.data.local.medication.MedicationPlanWeekDayEntity).
                            | Expected:
                            |""".trimMargin() + _infoMedicationPlanWeekDays + """
                            |
                            | Found:
                            |""".trimMargin() + _existingMedicationPlanWeekDays)
                }
                // This table belongs to ReminderDoseEntity, as the error text below shows, even
                // though the table is named medication_doses.
                val _columnsMedicationDoses: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsMedicationDoses["id"] = TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoses["medicationId"] = TableInfo.Column("medicationId", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // planId is the nullable column in this table, in line with the CREATE statement
                // that omits NOT NULL for it.
                _columnsMedicationDoses["planId"] = TableInfo.Column("planId", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoses["doseIndex"] = TableInfo.Column("doseIndex", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoses["hour"] = TableInfo.Column("hour", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoses["minute"] = TableInfo.Column("minute", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoses["count"] = TableInfo.Column("count", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoses["mealTiming"] = TableInfo.Column("mealTiming", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY)
                // Two foreign keys are expected here, one to medications and one to
                // medication_plans, both cascading on delete.
                val _foreignKeysMedicationDoses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysMedicationDoses.add(TableInfo.ForeignKey("medications", "CASCADE", "NO ACTION",
                        listOf("medicationId"), listOf("id")))
                _foreignKeysMedicationDoses.add(TableInfo.ForeignKey("medication_plans", "CASCADE", "NO ACTION",
                        listOf("planId"), listOf("id")))
                val _indicesMedicationDoses: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesMedicationDoses.add(TableInfo.Index("index_medication_doses_medicationId", false,
                        listOf("medicationId"), listOf("ASC")))
                _indicesMedicationDoses.add(TableInfo.Index("index_medication_doses_planId", false,
                        listOf("planId"), listOf("ASC")))
                val _infoMedicationDoses: TableInfo = TableInfo("medication_doses",
                        _columnsMedicationDoses, _foreignKeysMedicationDoses, _indicesMedicationDoses)
                val _existingMedicationDoses: TableInfo = read(connection,
                        "medication_doses")
                if (!_infoMedicationDoses.equals(_existingMedicationDoses)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |medication_doses(com.melvatec.pharmacysubapp.data.local.medication.ReminderDoseEntity).
                            | Expected:
                            |""".trimMargin() + _infoMedicationDoses + """
                            |
                            | Found:
                            |""".trimMargin() + _existingMedicationDoses)
                }
                // Of the dose-event columns, only respondedAt is nullable. All three reference
                // columns are required, so an event cannot exist without its medication, plan and
                // dose.
                val _columnsMedicationDoseEvents: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsMedicationDoseEvents["id"] = TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoseEvents["medicationId"] = TableInfo.Column("medicationId",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoseEvents["planId"] = TableInfo.Column("planId", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoseEvents["planDoseId"] = TableInfo.Column("planDoseId", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoseEvents["scheduledAt"] = TableInfo.Column("scheduledAt",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoseEvents["status"] = TableInfo.Column("status", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoseEvents["respondedAt"] = TableInfo.Column("respondedAt",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMedicationDoseEvents["createdAt"] = TableInfo.Column("createdAt", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysMedicationDoseEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysMedicationDoseEvents.add(TableInfo.ForeignKey("medications", "CASCADE", "NO ACTION",
                        listOf("medicationId"), listOf("id")))
                _foreignKeysMedicationDoseEvents.add(TableInfo.ForeignKey("medication_plans", "CASCADE",
                        "NO ACTION", listOf("planId"), listOf("id")))
                // The third foreign key ties each event to a row in medication_doses through
                // planDoseId, so deleting a dose row removes its events.
                _foreignKeysMedicationDoseEvents.add(TableInfo.ForeignKey("medication_doses", "CASCADE",
                        "NO ACTION", listOf("planDoseId"), listOf("id")))
                val _indicesMedicationDoseEvents: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesMedicationDoseEvents.add(TableInfo.Index("index_medication_dose_events_medicationId",
                        false, listOf("medicationId"), listOf("ASC")))
                _indicesMedicationDoseEvents.add(TableInfo.Index("index_medication_dose_events_planId",
                        false, listOf("planId"), listOf("ASC")))
                _indicesMedicationDoseEvents.add(TableInfo.Index("index_medication_dose_events_planDoseId",
                        false, listOf("planDoseId"), listOf("ASC")))
                // The one unique index in the schema. Its true flag and its column pair
                // (planDoseId, scheduledAt), in that order with ascending sorts, must match the
                // CREATE UNIQUE INDEX statement.
                _indicesMedicationDoseEvents.add(TableInfo.Index("index_medication_dose_events_planDoseId_scheduledAt",
                        true, listOf("planDoseId", "scheduledAt"), listOf("ASC", "ASC")))
                val _infoMedicationDoseEvents: TableInfo =
                        TableInfo("medication_dose_events", _columnsMedicationDoseEvents,
                        _foreignKeysMedicationDoseEvents, _indicesMedicationDoseEvents)
                val _existingMedicationDoseEvents: TableInfo = read(connection,
                        "medication_dose_events")
                // This is the last table checked, so passing this comparison means every table
                // matched.
                if (!_infoMedicationDoseEvents.equals(_existingMedicationDoseEvents)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |medication_dose_events(com.melvatec.pharmacysubapp.data.local.medication.MedicationDoseEventEntity).
                            | Expected:
                            |""".trimMargin() + _infoMedicationDoseEvents + """
                            |
                            | Found:
                            |""".trimMargin() + _existingMedicationDoseEvents)
                }
                // A valid result with no message tells Room the stored schema matches every
                // entity.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return openDelegate
    }

    /**
     * Each accessor returns the lazily built instance from its field, so repeated calls return the
     * same DAO object.
     */
    public override fun districtDao(): DistrictDao {
        return _districtDao.value
    }

    public override fun medicationDao(): MedicationDao {
        return _medicationDao.value
    }

    public override fun medicationPlanDao(): MedicationPlanDao {
        return _medicationPlanDao.value
    }

    public override fun medicationDoseEventDao(): MedicationDoseEventDao {
        return _medicationDoseEventDao.value
    }

    /**
     * Written as an expression body but behaves like the other accessors.
     */
    public override fun reminderDoseDao(): ReminderDoseDao = _reminderDoseDao.value

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room uses this to
   * check that any type converters those DAOs need have been supplied before they are used. A new
   * DAO needs its own entry here.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DistrictDao::class, DistrictDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MedicationDao::class, MedicationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MedicationPlanDao::class, MedicationPlanDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReminderDoseDao::class, ReminderDoseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MedicationDoseEventDao::class,
        MedicationDoseEventDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration spec classes are required.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list regardless of the specs passed in, so only migrations registered
   * elsewhere apply when the version changes.
   */
  override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }
}
