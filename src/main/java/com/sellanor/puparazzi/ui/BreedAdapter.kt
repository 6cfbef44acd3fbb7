/*
 * RecyclerView adapter that shows breeds as cards in title order. Each card shows an asset
 * thumbnail, the title and a capture label. Breeds not yet captured are drawn greyed and faded,
 * and tapping them does nothing. Taps on captured cards go to the listener. setBreeds replaces the
 * whole list and redraws every row.
 */
package com.sellanor.puparazzi.ui

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sellanor.puparazzi.R
import com.sellanor.puparazzi.data.model.Breed
import com.sellanor.puparazzi.databinding.ItemBreedBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BreedAdapter(
    private val listener: BreedClickedListener,
) : RecyclerView.Adapter<BreedAdapter.ViewHolder>() {
    interface BreedClickedListener {
        fun onBreedClicked(breed: Breed)
    }

    /**
     * Holds the sorted copy; setBreeds is its only writer.
     */
    private var breeds: List<Breed> = emptyList()

    override fun getItemCount() = breeds.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = ItemBreedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val breed = breeds[position]
        holder.bind(breed)
    }

    fun setBreeds(breeds: List<Breed>) {
        // sortedBy returns a new list, so the caller's list keeps its order. The sort is stable
        // and case-sensitive, so "beagle" sorts after "Poodle".
        this.breeds = breeds.sortedBy { it.title }
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val binding: ItemBreedBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(breed: Breed) {
            // The listener is set again on each bind, so a recycled card reports the breed it
            // currently shows.
            binding.card.setOnClickListener {
                if (breed.isCaptured) {
                    listener.onBreedClicked(breed)
                }
            }
            binding.textTitle.text = breed.title
            binding.imageBreed.contentDescription = "Thumbnail for ${breed.title}"
            // Breeds not yet captured are shown greyed out and faded
            if (!breed.isCaptured) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                binding.imageBreed.colorFilter = ColorMatrixColorFilter(matrix)
                binding.imageBreed.alpha = 0.5f
                binding.textTitle.alpha = 0.5f
            } else {
                // Holders are recycled, so a captured breed must clear any grey filter and fading
                // left by an uncaptured breed shown earlier.
                binding.imageBreed.colorFilter = null
                binding.imageBreed.alpha = 1F
                binding.textTitle.alpha = 1F
            }

            // The label depends only on captureDate. It is the captured string, a space, and the
            // date as abbreviated month, unpadded day and four-digit year in the device locale and
            // time zone. A null date gives the not_captured string, even when isCaptured is true.
            val captureDateText =
                breed.captureDate?.let { captureTimestamp ->
                    binding.root.context.getString(R.string.captured) +
                        " " +
                        SimpleDateFormat(
                            "MMM d yyyy",
                            Locale.getDefault(),
                        ).format(Date(captureTimestamp))
                } ?: binding.root.context.getString(R.string.not_captured)
            binding.textCaptureDate.text = captureDateText
            // Builds a URI into the app's assets folder, under breeds/.
            val imgUri = "file:///android_asset/breeds/${breed.imageFilename}".toUri()
            // Glide loads the image off the main thread and binds it to this view.
            Glide
                .with(binding.imageBreed.context)
                .load(imgUri)
                .into(binding.imageBreed)
        }
    }
}
