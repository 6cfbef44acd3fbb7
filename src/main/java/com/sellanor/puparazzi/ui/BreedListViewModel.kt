package com.sellanor.puparazzi.ui

import androidx.lifecycle.ViewModel
import com.sellanor.puparazzi.PuparazziApplication
import com.sellanor.puparazzi.data.model.Breed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class BreedListViewModel : ViewModel() {
    enum class Filter { ALL, CAPTURED, NOT_CAPTURED }

    private val repository = PuparazziApplication.breedRepository
    private val allBreeds = repository.getAllBreeds()

    private val _currentFilter = MutableStateFlow(Filter.ALL)
    val currentFilter: StateFlow<Filter> = _currentFilter

    // Re-emits when either the stored breeds or the chosen filter change.
    val filteredBreeds: Flow<List<Breed>> = combine(allBreeds, _currentFilter) { breeds, filter ->
        when (filter) {
            Filter.ALL -> breeds
            Filter.CAPTURED -> breeds.filter { it.isCaptured }
            Filter.NOT_CAPTURED -> breeds.filterNot { it.isCaptured }
        }
    }

    val capturedCount: Flow<Int> = allBreeds.map { breeds -> breeds.count { it.isCaptured } }

    fun setFilter(filter: Filter) {
        _currentFilter.value = filter
    }
}
