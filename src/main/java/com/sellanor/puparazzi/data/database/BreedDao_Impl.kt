/*
 * Implements BreedDao with prepared SQLite statements on a RoomDatabase. Writes pass through the
 * two adapters built in init. One-shot reads run through performSuspending, and the list queries
 * are wrapped in createFlow so they run again whenever the breed table changes. Every read maps a
 * row to Breed the same way: it reads isCaptured as a Boolean, turns NULL capture columns into
 * null, and closes its statement in finally, even when mapping throws.
 */
package com.sellanor.puparazzi.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.sellanor.puparazzi.data.model.Breed
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Holds one database and one adapter of each kind for its whole life, and every write call reuses
 * the same adapter instance.
 */
@Suppress("UNCHECKED_CAST", "PrivatePropertyName", "LocalVariableName")
public class BreedDao_Impl(
  __db: RoomDatabase,
) : BreedDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBreed: EntityInsertAdapter<Breed>

  private val __updateAdapterOfBreed: EntityDeleteOrUpdateAdapter<Breed>
  init {
    this.__db = __db
    this.__insertAdapterOfBreed = BreedInsertAdapter()
    this.__updateAdapterOfBreed = BreedUpdateAdapter()
  }

  /**
   * Runs in a writing transaction (read-only false, transaction true), so if a statement throws,
   * the whole vararg batch rolls back together. An empty vararg writes nothing, and key clashes
   * are skipped rather than thrown.
   */
  public override suspend fun insertAll(vararg breeds: Breed): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfBreed.insert(_connection, breeds)
  }

  /**
   * Overwrites all columns of the row whose id equals breed.id. If no row has that id, nothing
   * changes and no error is raised, while a constraint failure aborts the statement and
   * propagates.
   */
  public override suspend fun updateBreed(breed: Breed): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfBreed.handle(_connection, breed)
  }

  /**
   * Runs read-only and outside a transaction. COUNT(*) always yields exactly one row, so the else
   * branch only guards against an empty result, and the Long count is narrowed to Int.
   */
  public override suspend fun getCount(): Int = performSuspending(__db, true, false) { _connection
      ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM Breed")
    try {
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The Flow runs the query when collected and again after each write that touches breed, emitting
   * a fresh list each time. An empty table emits an empty list.
   */
  public override fun getAllBreeds(): Flow<List<Breed>> {
    val _sql: String = "SELECT * FROM breed"
    // The table list tells Room which changes should run the block again. The false argument means
    // the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("breed")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are located by name on each run rather than assumed by position, so a missing
        // column throws instead of being read from the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImageFilename: Int = getColumnIndexOrThrow(_stmt, "imageFilename")
        val _columnIndexOfIsCaptured: Int = getColumnIndexOrThrow(_stmt, "isCaptured")
        val _columnIndexOfCaptureDate: Int = getColumnIndexOrThrow(_stmt, "captureDate")
        val _columnIndexOfCaptureFilepath: Int = getColumnIndexOrThrow(_stmt, "captureFilepath")
        val _result: MutableList<Breed> = mutableListOf()
        // Steps until no rows remain, appending each row in the order SQLite returns it. Without
        // ORDER BY, that order is not fixed.
        while (_stmt.step()) {
          val _item: Breed
          val _tmpId: Int
          // Ids are read as 64-bit integers and narrowed to Int.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpImageFilename: String
          _tmpImageFilename = _stmt.getText(_columnIndexOfImageFilename)
          val _tmpIsCaptured: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCaptured).toInt()
          // A value of 1 reads as true and 0 reads as false; any other nonzero value would also
          // read as true.
          _tmpIsCaptured = _tmp != 0
          val _tmpCaptureDate: Long?
          if (_stmt.isNull(_columnIndexOfCaptureDate)) {
            _tmpCaptureDate = null
          } else {
            _tmpCaptureDate = _stmt.getLong(_columnIndexOfCaptureDate)
          }
          val _tmpCaptureFilepath: String?
          if (_stmt.isNull(_columnIndexOfCaptureFilepath)) {
            _tmpCaptureFilepath = null
          } else {
            _tmpCaptureFilepath = _stmt.getText(_columnIndexOfCaptureFilepath)
          }
          // Arguments follow the constructor order id, title, imageFilename, isCaptured,
          // captureDate, captureFilepath.
          _item =
              Breed(_tmpId,_tmpTitle,_tmpImageFilename,_tmpIsCaptured,_tmpCaptureDate,_tmpCaptureFilepath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as getAllBreeds. Both adapters write only 1 or 0, so each row
   * written through them appears in exactly one of this list and getUncapturedBreeds.
   */
  public override fun getCapturedBreeds(): Flow<List<Breed>> {
    val _sql: String = "SELECT * FROM breed WHERE isCaptured = 1"
    return createFlow(__db, false, arrayOf("breed")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImageFilename: Int = getColumnIndexOrThrow(_stmt, "imageFilename")
        val _columnIndexOfIsCaptured: Int = getColumnIndexOrThrow(_stmt, "isCaptured")
        val _columnIndexOfCaptureDate: Int = getColumnIndexOrThrow(_stmt, "captureDate")
        val _columnIndexOfCaptureFilepath: Int = getColumnIndexOrThrow(_stmt, "captureFilepath")
        val _result: MutableList<Breed> = mutableListOf()
        while (_stmt.step()) {
          val _item: Breed
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpImageFilename: String
          _tmpImageFilename = _stmt.getText(_columnIndexOfImageFilename)
          val _tmpIsCaptured: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCaptured).toInt()
          _tmpIsCaptured = _tmp != 0
          val _tmpCaptureDate: Long?
          if (_stmt.isNull(_columnIndexOfCaptureDate)) {
            _tmpCaptureDate = null
          } else {
            _tmpCaptureDate = _stmt.getLong(_columnIndexOfCaptureDate)
          }
          val _tmpCaptureFilepath: String?
          if (_stmt.isNull(_columnIndexOfCaptureFilepath)) {
            _tmpCaptureFilepath = null
          } else {
            _tmpCaptureFilepath = _stmt.getText(_columnIndexOfCaptureFilepath)
          }
          _item =
              Breed(_tmpId,_tmpTitle,_tmpImageFilename,_tmpIsCaptured,_tmpCaptureDate,_tmpCaptureFilepath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Also emits again on any breed change, so a capture saved through updateBreed moves that breed
   * from this list to getCapturedBreeds on the next emission.
   */
  public override fun getUncapturedBreeds(): Flow<List<Breed>> {
    val _sql: String = "SELECT * FROM breed WHERE isCaptured = 0"
    return createFlow(__db, false, arrayOf("breed")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImageFilename: Int = getColumnIndexOrThrow(_stmt, "imageFilename")
        val _columnIndexOfIsCaptured: Int = getColumnIndexOrThrow(_stmt, "isCaptured")
        val _columnIndexOfCaptureDate: Int = getColumnIndexOrThrow(_stmt, "captureDate")
        val _columnIndexOfCaptureFilepath: Int = getColumnIndexOrThrow(_stmt, "captureFilepath")
        val _result: MutableList<Breed> = mutableListOf()
        while (_stmt.step()) {
          val _item: Breed
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpImageFilename: String
          _tmpImageFilename = _stmt.getText(_columnIndexOfImageFilename)
          val _tmpIsCaptured: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCaptured).toInt()
          _tmpIsCaptured = _tmp != 0
          val _tmpCaptureDate: Long?
          if (_stmt.isNull(_columnIndexOfCaptureDate)) {
            _tmpCaptureDate = null
          } else {
            _tmpCaptureDate = _stmt.getLong(_columnIndexOfCaptureDate)
          }
          val _tmpCaptureFilepath: String?
          if (_stmt.isNull(_columnIndexOfCaptureFilepath)) {
            _tmpCaptureFilepath = null
          } else {
            _tmpCaptureFilepath = _stmt.getText(_columnIndexOfCaptureFilepath)
          }
          _item =
              Breed(_tmpId,_tmpTitle,_tmpImageFilename,_tmpIsCaptured,_tmpCaptureDate,_tmpCaptureFilepath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads once without streaming and returns at most 10 captured breeds, newest captureDate first.
   * SQLite sorts NULL lowest, so captured rows without a date come last: dates 300, NULL and 500
   * return as 500, 300, NULL.
   */
  public override suspend fun getHighlightReelBreeds(): List<Breed> = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String =
        "SELECT * FROM breed WHERE isCaptured = 1 ORDER BY captureDate DESC LIMIT 10"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfImageFilename: Int = getColumnIndexOrThrow(_stmt, "imageFilename")
      val _columnIndexOfIsCaptured: Int = getColumnIndexOrThrow(_stmt, "isCaptured")
      val _columnIndexOfCaptureDate: Int = getColumnIndexOrThrow(_stmt, "captureDate")
      val _columnIndexOfCaptureFilepath: Int = getColumnIndexOrThrow(_stmt, "captureFilepath")
      val _result: MutableList<Breed> = mutableListOf()
      while (_stmt.step()) {
        val _item: Breed
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpImageFilename: String
        _tmpImageFilename = _stmt.getText(_columnIndexOfImageFilename)
        val _tmpIsCaptured: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsCaptured).toInt()
        _tmpIsCaptured = _tmp != 0
        val _tmpCaptureDate: Long?
        if (_stmt.isNull(_columnIndexOfCaptureDate)) {
          _tmpCaptureDate = null
        } else {
          _tmpCaptureDate = _stmt.getLong(_columnIndexOfCaptureDate)
        }
        val _tmpCaptureFilepath: String?
        if (_stmt.isNull(_columnIndexOfCaptureFilepath)) {
          _tmpCaptureFilepath = null
        } else {
          _tmpCaptureFilepath = _stmt.getText(_columnIndexOfCaptureFilepath)
        }
        _item = Breed(_tmpId,_tmpTitle,_tmpImageFilename,_tmpIsCaptured,_tmpCaptureDate,_tmpCaptureFilepath)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds the id to the single placeholder, whose index starts at 1, and reads only the first row.
   * When no row matches, the result is null.
   */
  public override suspend fun getBreedById(id: Int): Breed? = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM breed WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfImageFilename: Int = getColumnIndexOrThrow(_stmt, "imageFilename")
      val _columnIndexOfIsCaptured: Int = getColumnIndexOrThrow(_stmt, "isCaptured")
      val _columnIndexOfCaptureDate: Int = getColumnIndexOrThrow(_stmt, "captureDate")
      val _columnIndexOfCaptureFilepath: Int = getColumnIndexOrThrow(_stmt, "captureFilepath")
      val _result: Breed?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpImageFilename: String
        _tmpImageFilename = _stmt.getText(_columnIndexOfImageFilename)
        val _tmpIsCaptured: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsCaptured).toInt()
        _tmpIsCaptured = _tmp != 0
        val _tmpCaptureDate: Long?
        if (_stmt.isNull(_columnIndexOfCaptureDate)) {
          _tmpCaptureDate = null
        } else {
          _tmpCaptureDate = _stmt.getLong(_columnIndexOfCaptureDate)
        }
        val _tmpCaptureFilepath: String?
        if (_stmt.isNull(_columnIndexOfCaptureFilepath)) {
          _tmpCaptureFilepath = null
        } else {
          _tmpCaptureFilepath = _stmt.getText(_columnIndexOfCaptureFilepath)
        }
        _result =
            Breed(_tmpId,_tmpTitle,_tmpImageFilename,_tmpIsCaptured,_tmpCaptureDate,_tmpCaptureFilepath)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs in a writing transaction, where one step executes the DELETE, which returns no rows. Open
   * flows on breed then emit empty lists.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Breed")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Lists the type converters this DAO needs, which is none, since every Breed field is bound
     * and read as plain integer or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
