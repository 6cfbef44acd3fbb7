package com.sellanor.puparazzi.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellanor.puparazzi.PuparazziApplication
import com.sellanor.puparazzi.data.model.Breed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CameraViewModel : ViewModel() {
    private val repository = PuparazziApplication.breedRepository

    val allBreeds: Flow<List<Breed>> = repository.getAllBreeds()

    val capturedCount: Flow<Int> = allBreeds.map { breeds -> breeds.count { it.isCaptured } }

    /**
     * Launched rather than suspending, because PreviewActivity calls it from OkHttp's callback
     * thread.
     */
    fun updateBreed(breed: Breed) {
        viewModelScope.launch {
            repository.updateBreed(breed)
        }
    }

    suspend fun getBreedById(id: Int): Breed? = repository.getBreedById(id)
}
