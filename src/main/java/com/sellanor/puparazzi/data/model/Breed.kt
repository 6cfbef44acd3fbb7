/*
 * Room entity for the Breed table. An id of 0 lets Room assign the key on insert. Both capture
 * fields default to null.
 */
package com.sellanor.puparazzi.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Breed")
data class Breed(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val title: String,
    val imageFilename: String,
    val isCaptured: Boolean = false,
    val captureDate: Long? = null,
    val captureFilepath: String? = null,
)
