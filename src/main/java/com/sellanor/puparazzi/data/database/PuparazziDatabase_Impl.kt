/*
 * Room database implementation for the single Breed table, exposing one BreedDao. Room calls the
 * open delegate's hooks while opening a connection. On a new file it runs createAllTables, which
 * writes the schema and the identity hash. On later opens it checks the stored hash and validates
 * the live Breed table against the columns expected here. onOpen then starts the invalidation
 * tracker, which watches Breed so observers learn of writes.
 */
package com.sellanor.puparazzi.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PuparazziDatabase_Impl : PuparazziDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so the DAO is built once on the first getBreedDao call
   * and that instance is reused, even with concurrent callers.
   */
  private val _breedDao: Lazy<BreedDao> = lazy {
    BreedDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version is the one @Database declares. The first hash must equal the one stored in
    // room_master_table below, so an opened file can be matched to this schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "e8af73dcd0c73702b657c4ec14930f84", "6b40a3e43f3f00613d2c8416a3391385") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column types and NOT NULL flags must match onValidateSchema exactly. captureDate and
        // captureFilepath are the only nullable columns, and isCaptured is stored as INTEGER. IF
        // NOT EXISTS keeps a rerun harmless.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Breed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `imageFilename` TEXT NOT NULL, `isCaptured` INTEGER NOT NULL, `captureDate` INTEGER, `captureFilepath` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps exactly one hash row however often this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8af73dcd0c73702b657c4ec14930f84')")
      }

      // Only Breed is dropped; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Breed`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this call, writes to Breed would not reach the tracker's observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // No full-text tables exist here (the shadow table map is empty), so this finds no
        // triggers to remove.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsBreed: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, type, notNull, primary key position, default and origin; id is the
        // first and only primary-key column.
        _columnsBreed.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBreed.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBreed.put("imageFilename", TableInfo.Column("imageFilename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBreed.put("isCaptured", TableInfo.Column("isCaptured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBreed.put("captureDate", TableInfo.Column("captureDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBreed.put("captureFilepath", TableInfo.Column("captureFilepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBreed: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBreed: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBreed: TableInfo = TableInfo("Breed", _columnsBreed, _foreignKeysBreed, _indicesBreed)
        // Reads the table's actual columns, foreign keys and indices from the open connection.
        val _existingBreed: TableInfo = read(connection, "Breed")
        // Any difference in type, nullability or key position fails validation, and the message
        // prints the expected and found descriptions one after the other.
        if (!_infoBreed.equals(_existingBreed)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Breed(com.sellanor.puparazzi.data.model.Breed).
              | Expected:
              |""".trimMargin() + _infoBreed + """
              |
              | Found:
              |""".trimMargin() + _existingBreed)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // Only Breed is tracked, with no views and no shadow tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Breed")
  }

  public override fun clearAllTables() {
    // The false argument says there are no foreign keys, so no foreign-key handling is needed
    // while the rows are deleted.
    super.performClear(false, "Breed")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // BreedDao_Impl reports which type converters the DAO needs.
    _typeConvertersMap.put(BreedDao::class, BreedDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // No auto-migration specs are declared.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = listOf()

  public override fun getBreedDao(): BreedDao = _breedDao.value
}
