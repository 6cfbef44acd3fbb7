/*
 * Gives callers one object for breed data by forwarding each call unchanged to the BreedDao it is
 * given; the full list comes back as a Flow, the rest as suspend calls.
 */
package com.sellanor.puparazzi.data

import com.sellanor.puparazzi.data.database.BreedDao
import com.sellanor.puparazzi.data.model.Breed
import kotlinx.coroutines.flow.Flow

class BreedRepository(private val breedDao: BreedDao) {

    fun getAllBreeds(): Flow<List<Breed>> = breedDao.getAllBreeds()

    suspend fun getBreedById(id: Int): Breed? {
        return breedDao.getBreedById(id)
    }

    suspend fun updateBreed(breed: Breed) {
        breedDao.updateBreed(breed)
    }

    suspend fun getHighlightReelBreeds(): List<Breed> {
        return breedDao.getHighlightReelBreeds()
    }
}
