/*
 * Implements DistrictDao over the `districts` table. Inserts go through one insert adapter built
 * in init. Reads and the update each run inside performSuspending with a read-only or a
 * writing-transaction flag pair. Each query prepares a statement, binds its arguments, resolves
 * column indices by name, steps rows into DistrictEntity objects and closes the statement in a
 * finally block. isSaved is stored as 1 or 0 and read back as true for any nonzero value.
 * searchDistricts hands its connection to the companion's querySearchDistricts.
 */
package com.melvatec.pharmacysubapp.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class DistrictDao_Impl(
  __db: RoomDatabase,
) : DistrictDao {
  /**
   * Database handle passed to every performSuspending call; it supplies the connection each block
   * runs on.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertDistrict call, so the SQL text and bind order
   * live in one place.
   */
  private val __insertAdapterOfDistrictEntity: EntityInsertAdapter<DistrictEntity>
  init {
    this.__db = __db
    // The statement uses INSERT OR IGNORE, so a row whose id (the primary key) already exists is
    // skipped. For example, re-inserting id 5 keeps the stored row, including its isSaved value,
    // instead of replacing it.
    this.__insertAdapterOfDistrictEntity = object : EntityInsertAdapter<DistrictEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `districts` (`id`,`cityId`,`districtName`,`cityName`,`searchName`,`latitude`,`longitude`,`isSaved`) VALUES (?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 8 must match the column list in createQuery; reordering either side
      // without the other would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: DistrictEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.cityId.toLong())
        statement.bindText(3, entity.districtName)
        statement.bindText(4, entity.cityName)
        statement.bindText(5, entity.searchName)
        statement.bindDouble(6, entity.latitude)
        statement.bindDouble(7, entity.longitude)
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getSavedDistricts
        // filters on that 1.
        val _tmp: Int = if (entity.isSaved) 1 else 0
        statement.bindLong(8, _tmp.toLong())
      }
    }
  }

  /**
   * Runs as a writing transaction (read-only false, transaction true), so the whole list is
   * inserted inside one transaction, with each entry skipped on an id conflict as described above.
   */
  public override suspend fun insertDistrict(districts: List<DistrictEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDistrictEntity.insert(_connection, districts)
  }

  /**
   * Despite its name, returns every district row whose cityId equals the argument, as
   * DistrictEntity objects; the list is empty when none match.
   */
  public override suspend fun getCitiesByCityId(cityId: Int): List<DistrictEntity> {
    val _sql: String = "SELECT * FROM districts WHERE cityId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cityId.toLong())
        // Indices are looked up by name rather than assumed from position, and
        // getColumnIndexOrThrow throws if a column is absent from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfDistrictName: Int = getColumnIndexOrThrow(_stmt, "districtName")
        val _columnIndexOfCityName: Int = getColumnIndexOrThrow(_stmt, "cityName")
        val _columnIndexOfSearchName: Int = getColumnIndexOrThrow(_stmt, "searchName")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfIsSaved: Int = getColumnIndexOrThrow(_stmt, "isSaved")
        val _result: MutableList<DistrictEntity> = mutableListOf()
        // step() advances one row per call and returns false after the last row, so the loop adds
        // one entity per matching row.
        while (_stmt.step()) {
          val _item: DistrictEntity
          val _tmpId: Int
          // The column is read as a Long and narrowed with toInt(), which keeps only the low 32
          // bits; values outside the Int range would not survive unchanged.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCityId: Int
          _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          val _tmpDistrictName: String
          _tmpDistrictName = _stmt.getText(_columnIndexOfDistrictName)
          val _tmpCityName: String
          _tmpCityName = _stmt.getText(_columnIndexOfCityName)
          val _tmpSearchName: String
          _tmpSearchName = _stmt.getText(_columnIndexOfSearchName)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpIsSaved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSaved).toInt()
          // Any nonzero stored value counts as saved, e.g. 1 gives true and 0 gives false.
          _tmpIsSaved = _tmp != 0
          _item =
              DistrictEntity(_tmpId,_tmpCityId,_tmpDistrictName,_tmpCityName,_tmpSearchName,_tmpLatitude,_tmpLongitude,_tmpIsSaved)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding, column lookup or reading
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns only rows whose isSaved column holds exactly 1, the value that bind and updateIsSaved
   * write for true.
   */
  public override suspend fun getSavedDistricts(): List<DistrictEntity> {
    val _sql: String = "SELECT * FROM districts WHERE isSaved = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfDistrictName: Int = getColumnIndexOrThrow(_stmt, "districtName")
        val _columnIndexOfCityName: Int = getColumnIndexOrThrow(_stmt, "cityName")
        val _columnIndexOfSearchName: Int = getColumnIndexOrThrow(_stmt, "searchName")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfIsSaved: Int = getColumnIndexOrThrow(_stmt, "isSaved")
        val _result: MutableList<DistrictEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DistrictEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCityId: Int
          _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          val _tmpDistrictName: String
          _tmpDistrictName = _stmt.getText(_columnIndexOfDistrictName)
          val _tmpCityName: String
          _tmpCityName = _stmt.getText(_columnIndexOfCityName)
          val _tmpSearchName: String
          _tmpSearchName = _stmt.getText(_columnIndexOfSearchName)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpIsSaved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSaved).toInt()
          _tmpIsSaved = _tmp != 0
          _item =
              DistrictEntity(_tmpId,_tmpCityId,_tmpDistrictName,_tmpCityName,_tmpSearchName,_tmpLatitude,_tmpLongitude,_tmpIsSaved)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the shared search query in read-only mode; all the SQL and row mapping live in
   * querySearchDistricts.
   */
  public override suspend fun searchDistricts(query: String): List<DistrictEntity> {
    return performSuspending(__db, true, false) { _connection -> querySearchDistricts(query, _connection) }
  }

  /**
   * Despite its name, returns every row of the table. With no ORDER BY, the order is whatever
   * SQLite yields.
   */
  public override suspend fun getAllCities(): List<DistrictEntity> {
    val _sql: String = "SELECT * FROM districts"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfDistrictName: Int = getColumnIndexOrThrow(_stmt, "districtName")
        val _columnIndexOfCityName: Int = getColumnIndexOrThrow(_stmt, "cityName")
        val _columnIndexOfSearchName: Int = getColumnIndexOrThrow(_stmt, "searchName")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfIsSaved: Int = getColumnIndexOrThrow(_stmt, "isSaved")
        val _result: MutableList<DistrictEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DistrictEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCityId: Int
          _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          val _tmpDistrictName: String
          _tmpDistrictName = _stmt.getText(_columnIndexOfDistrictName)
          val _tmpCityName: String
          _tmpCityName = _stmt.getText(_columnIndexOfCityName)
          val _tmpSearchName: String
          _tmpSearchName = _stmt.getText(_columnIndexOfSearchName)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpIsSaved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSaved).toInt()
          _tmpIsSaved = _tmp != 0
          _item =
              DistrictEntity(_tmpId,_tmpCityId,_tmpDistrictName,_tmpCityName,_tmpSearchName,_tmpLatitude,_tmpLongitude,_tmpIsSaved)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one row by its primary key and returns null when no row has that id.
   */
  public override suspend fun getCityById(id: Int): DistrictEntity? {
    val _sql: String = "SELECT * FROM districts WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfDistrictName: Int = getColumnIndexOrThrow(_stmt, "districtName")
        val _columnIndexOfCityName: Int = getColumnIndexOrThrow(_stmt, "cityName")
        val _columnIndexOfSearchName: Int = getColumnIndexOrThrow(_stmt, "searchName")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfIsSaved: Int = getColumnIndexOrThrow(_stmt, "isSaved")
        val _result: DistrictEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCityId: Int
          _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          val _tmpDistrictName: String
          _tmpDistrictName = _stmt.getText(_columnIndexOfDistrictName)
          val _tmpCityName: String
          _tmpCityName = _stmt.getText(_columnIndexOfCityName)
          val _tmpSearchName: String
          _tmpSearchName = _stmt.getText(_columnIndexOfSearchName)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpIsSaved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSaved).toInt()
          _tmpIsSaved = _tmp != 0
          _result =
              DistrictEntity(_tmpId,_tmpCityId,_tmpDistrictName,_tmpCityName,_tmpSearchName,_tmpLatitude,_tmpLongitude,_tmpIsSaved)
        } else {
          // No matching row: the caller gets null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes 1 or 0 into isSaved for the given id inside a writing transaction. If no row has that
   * id, nothing changes and no error is raised.
   */
  public override suspend fun updateIsSaved(id: Int, saved: Boolean) {
    val _sql: String = "UPDATE districts SET isSaved = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (saved) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // The SQL has isSaved as its first placeholder and id as its second, so the bind indices
        // follow that order.
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        // One step executes the UPDATE; there are no result rows, and the returned flag is not
        // used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because the bound and read types are only Int, String, Double and
     * Boolean, and none of them need a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /** searchDistricts' query on the connection of its read. */
    @JvmStatic
    internal fun querySearchDistricts(query: String, _connection: SQLiteConnection): List<DistrictEntity> {
      // The argument is wrapped in % on both sides by SQL concatenation, so the query "kad"
      // becomes "%kad%" and matches any searchName containing it. An empty query gives "%%", which
      // matches every row. A % or _ inside the query acts as a wildcard, and SQLite's LIKE ignores
      // case only for ASCII letters by default.
      val _sql: String = "SELECT * FROM districts WHERE searchName LIKE '%' || ? || '%'"
      // Takes an already open connection, so it must be called from within a performSuspending
      // block, as searchDistricts does.
      return run {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, query)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
          val _columnIndexOfDistrictName: Int = getColumnIndexOrThrow(_stmt, "districtName")
          val _columnIndexOfCityName: Int = getColumnIndexOrThrow(_stmt, "cityName")
          val _columnIndexOfSearchName: Int = getColumnIndexOrThrow(_stmt, "searchName")
          val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
          val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
          val _columnIndexOfIsSaved: Int = getColumnIndexOrThrow(_stmt, "isSaved")
          val _result: MutableList<DistrictEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: DistrictEntity
            val _tmpId: Int
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpCityId: Int
            _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
            val _tmpDistrictName: String
            _tmpDistrictName = _stmt.getText(_columnIndexOfDistrictName)
            val _tmpCityName: String
            _tmpCityName = _stmt.getText(_columnIndexOfCityName)
            val _tmpSearchName: String
            _tmpSearchName = _stmt.getText(_columnIndexOfSearchName)
            val _tmpLatitude: Double
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
            val _tmpLongitude: Double
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
            val _tmpIsSaved: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsSaved).toInt()
            _tmpIsSaved = _tmp != 0
            _item =
                DistrictEntity(_tmpId,_tmpCityId,_tmpDistrictName,_tmpCityName,_tmpSearchName,_tmpLatitude,_tmpLongitude,_tmpIsSaved)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
