/*
 * Binds a Breed into an UPDATE OR ABORT that rewrites all six columns of the row matched by id.
 * The id fills both the first SET slot and the seventh WHERE slot, so the key itself never
 * changes. isCaptured is written as 1 or 0, null capture fields become SQL NULL, and a constraint
 * violation aborts the statement with an error.
 */
package com.sellanor.puparazzi.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.sellanor.puparazzi.data.model.Breed

internal class BreedUpdateAdapter() : EntityDeleteOrUpdateAdapter<Breed>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `Breed` SET `id` = ?,`title` = ?,`imageFilename` = ?,`isCaptured` = ?,`captureDate` = ?,`captureFilepath` = ? WHERE `id` = ?"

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
    statement.bindLong(7, entity.id.toLong())
  }
}
