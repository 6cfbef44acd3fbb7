/*
 * Shows a filterable list of breeds, a label with the captured count and three medal icons that
 * gain colour as the count grows. onViewCreated attaches the adapter, sets up the medals, starts
 * the flow collectors and then wires the buttons. Two coroutines tied to the view lifecycle feed
 * the adapter from filteredBreeds and the label and medals from capturedCount. Filter picks go
 * back to the ViewModel through setFilter, and tapping a breed opens a capture dialog keyed by
 * that breed's id.
 */
package com.sellanor.puparazzi.ui

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.sellanor.puparazzi.MedalThreshold
import com.sellanor.puparazzi.R
import com.sellanor.puparazzi.data.model.Breed
import com.sellanor.puparazzi.databinding.FragmentBreedListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BreedListFragment : Fragment(), BreedAdapter.BreedClickedListener {

    // Factors out the view binding boilerplate
    lateinit var binding: FragmentBreedListBinding

    // ViewModel providing the breed list state for the UI
    private val viewModel: BreedListViewModel by viewModels()

    // Breed list adapter
    internal val adapter = BreedAdapter(this)

    /**
     * Pairs each medal's point threshold with its icon. It is assigned in initializeMedals, so
     * updateMedals must not run before that or the lateinit read throws.
     */
    private lateinit var medalThresholds: List<Pair<Int, ImageView>>

    /**
     * Saturation 0 removes all colour, so this filter makes a medal that is not yet earned appear
     * gray.
     */
    private val grayscale = ColorMatrix().apply { setSaturation(0f) }
    private val grayFilter = ColorMatrixColorFilter(grayscale)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBreedListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        // Must come before fetchAllBreeds, because the capturedCount collector calls updateMedals,
        // which reads medalThresholds.
        initializeMedals()
        fetchAllBreeds()
        setupListeners()
    }

    override fun onBreedClicked(breed: Breed) {
        // Show the capture dialog for the clicked breed
        CaptureDialogFragment.newInstance(breed.id).show(parentFragmentManager, "captureDialog")
    }

    private fun setupListeners(){
        binding.fabCamera.setOnClickListener {
            startActivity(Intent(requireContext(), CameraActivity::class.java))
        }

        binding.buttonFilterMenu.setOnClickListener { view ->
            showFilterMenu(view)
        }
    }

    private fun showFilterMenu(view: View) {
        val popup = PopupMenu(view.context, view)
        popup.menuInflater.inflate(R.menu.filter_menu, popup.menu)

        // Customize the popup menu with styled text
        for (i in 0 until popup.menu.size()) {
            // The menu is inflated anew on each tap, so this loop sets the styling every time,
            // with bold following the ViewModel's current filter.
            val popupMenuItem = popup.menu.getItem(i)
            val title = popupMenuItem.title.toString()
            val currentFilter = viewModel.currentFilter.value

            // Check if the current filter matches the menu item
            if (
                (currentFilter == BreedListViewModel.Filter.ALL && popupMenuItem.itemId == R.id.filter_all) ||
                (currentFilter == BreedListViewModel.Filter.CAPTURED && popupMenuItem.itemId == R.id.filter_captured) ||
                (currentFilter == BreedListViewModel.Filter.NOT_CAPTURED && popupMenuItem.itemId == R.id.filter_not_captured)) {
                // Apply bold styling to the title of the checked item
                val styledTitle = SpannableString(title)
                // The span runs from 0 to the full length, so the whole title is bold.
                styledTitle.setSpan(StyleSpan(Typeface.BOLD), 0, styledTitle.length, 0)
                popupMenuItem.title = styledTitle
            }
            else {
                // Apply default styling to other items
                val unstyledTitle = SpannableString(title)
                // Sets the title as a copy with no span, so it shows in the normal style.
                popupMenuItem.title = unstyledTitle
            }
        }

        // Set click listener to handle filter selection
        popup.setOnMenuItemClickListener { menuItem ->
            // Mark the menu item as checked
            menuItem.isChecked = true

            // Handle filter selection and update ViewModel
            when (menuItem.itemId) {
                R.id.filter_all -> viewModel.setFilter(BreedListViewModel.Filter.ALL)
                R.id.filter_captured -> viewModel.setFilter(BreedListViewModel.Filter.CAPTURED)
                R.id.filter_not_captured -> viewModel.setFilter(BreedListViewModel.Filter.NOT_CAPTURED)
            }
            // Returning true marks the click as handled, including for item ids that match no
            // branch above.
            true
        }

        popup.show()
    }

    private fun fetchAllBreeds() {
        // Update the breed list when the filtered breeds change
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
            // binding is never touched after that. collectLatest drops work on an older list when
            // a newer one arrives.
            viewModel.filteredBreeds.collectLatest { breeds ->
                adapter.setBreeds(breeds)
            }
        }

        // Observe captured breeds and update the medals
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.capturedCount.collectLatest { capturedCount ->
                // Update the captured status text
                binding.textViewCapturedStatus.text = when (capturedCount) {
                    0 -> getString(R.string.captured_breeds_none)
                    1 -> getString(R.string.captured_breeds_count1)
                    else -> getString(R.string.captured_breeds_count, capturedCount)
                }

                updateMedals(capturedCount)
            }
        }
    }

    private fun initializeMedals() {
        medalThresholds = listOf(
            MedalThreshold.BRONZE.points to binding.imageViewBronze,
            MedalThreshold.SILVER.points to binding.imageViewSilver,
            MedalThreshold.GOLD.points to binding.imageViewGold
        )

        // All medals start gray, and updateMedals later clears the filter on the ones that are
        // earned.
        binding.imageViewBronze.colorFilter = grayFilter
        binding.imageViewSilver.colorFilter = grayFilter
        binding.imageViewGold.colorFilter = grayFilter
    }

    /**
     * Only removes filters and never adds them back. With a count of 7, every icon whose threshold
     * is at most 7 turns coloured. If the count later drops, those icons stay coloured until the
     * view is rebuilt and initializeMedals grays them again.
     */
    internal fun updateMedals(capturedCount: Int) {
        medalThresholds.forEach { (threshold: Int, imageView: ImageView) ->
            if (capturedCount >= threshold) {
                // Remove the color filter to reveal the colored medal
                imageView.clearColorFilter()
            }
        }
    }

}
