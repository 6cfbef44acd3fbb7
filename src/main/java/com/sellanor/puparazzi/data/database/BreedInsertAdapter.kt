/*
 * Binds a Breed into an INSERT OR IGNORE covering all six columns. An id of 0 is inserted as NULL
 * through nullif, which lets SQLite choose the key. A key clash skips the row silently, isCaptured
 * is written as 1 or 0, and null capture fields are bound as SQL NULL.
 */
package com.sellanor.puparazzi.data.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.sellanor.puparazzi.data.model.Breed

internal class BreedInsertAdapter() : EntityInsertAdapter<Breed>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `Breed` (`id`,`title`,`imageFilename`,`isCaptured`,`captureDate`,`captureFilepath`) VALUES (nullif(?, 0),?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Breed) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.title)
    statement.bindText(3, entity.imageFilename)
    val _tmp: Int = if (entity.isCaptured) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    val _tmpCaptureDate: Long? = entity.captureDate
    if (_tmpCaptureDate == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpCaptureDate)
    }
    val _tmpCaptureFilepath: String? = entity.captureFilepath
    if (_tmpCaptureFilepath == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpCaptureFilepath)
    }
  }
}
