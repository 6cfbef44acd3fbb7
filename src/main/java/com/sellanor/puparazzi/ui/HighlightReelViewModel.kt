/*
 * Holds the highlight reel breed list and the current slideshow position. It loads the list from
 * the application's repository inside viewModelScope and publishes it through LiveData.
 */
package com.sellanor.puparazzi.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellanor.puparazzi.PuparazziApplication
import com.sellanor.puparazzi.data.model.Breed
import kotlinx.coroutines.launch

class HighlightReelViewModel : ViewModel() {
    private val repository = PuparazziApplication.breedRepository
    val highlightReelBreeds: MutableLiveData<List<Breed>> = MutableLiveData()
    /**
     * Stays null until the activity picks a starting entry.
     */
    var slideShowIndex: Int? = null

    fun loadHighlightReelBreeds() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            highlightReelBreeds.value = repository.getHighlightReelBreeds()
        }
    }
}
