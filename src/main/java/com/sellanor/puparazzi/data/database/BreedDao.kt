/*
 * Declares the reads and writes on the Breed table. Suspend calls insert, update, count, fetch or
 * delete once, while the three Flow queries stream either the whole table or the rows split by the
 * 0/1 isCaptured flag.
 */
package com.sellanor.puparazzi.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sellanor.puparazzi.data.model.Breed
import kotlinx.coroutines.flow.Flow

@Dao
interface BreedDao {

    /**
     * Rows whose key already exists are skipped without error, so inserting the same breeds again
     * leaves the stored rows, captures included, unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vararg breeds: Breed)

    @Update
    suspend fun updateBreed(breed: Breed)

    @Query("SELECT COUNT(*) FROM Breed")
    suspend fun getCount(): Int

    @Query("SELECT * FROM breed")
    fun getAllBreeds(): Flow<List<Breed>>

    @Query("SELECT * FROM breed WHERE isCaptured = 1")
    fun getCapturedBreeds(): Flow<List<Breed>>

    @Query("SELECT * FROM breed WHERE isCaptured = 0")
    fun getUncapturedBreeds(): Flow<List<Breed>>

    @Query("SELECT * FROM breed WHERE isCaptured = 1 ORDER BY captureDate DESC LIMIT 10")
    suspend fun getHighlightReelBreeds(): List<Breed>

    @Query("SELECT * FROM breed WHERE id = :id")
    suspend fun getBreedById(id: Int) : Breed?

    @Query("DELETE FROM Breed")
    suspend fun deleteAll()
}
