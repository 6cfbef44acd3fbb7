/*
 * Runs a timed slideshow of the highlight reel breeds with background music. The view model loads
 * the list and publishes it through LiveData. The observer picks a starting index and calls
 * startSlideshow, which starts the music once and hands off to showNext. showNext fades the image
 * in, slides the title in, waits, fades the image out, steps the shared index back by one and
 * calls itself again from an animation callback. The destroyed flag is checked at each of these
 * asynchronous steps so the chain ends after onDestroy.
 */
package com.sellanor.puparazzi.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.sellanor.puparazzi.R
import com.sellanor.puparazzi.data.model.Breed
import com.sellanor.puparazzi.databinding.ActivityHighlightReelBinding

class HighlightReelActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHighlightReelBinding
    private val viewModel: HighlightReelViewModel by viewModels()
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True only when onPause paused music that was actually playing, so onResume does not restart
     * a track that had already ended.
     */
    private var musicPaused = false
    /**
     * Queued animator end actions and posted runnables can fire after teardown, so each of them
     * returns early once this is set.
     */
    private var destroyed = false
    /**
     * Kept so onDestroy can remove the pending display delay from the view's queue.
     */
    private var slideshowRunnable: Runnable? = null
    /**
     * Holds only the image fade-in animator; the fade-out and title animators are not stored here.
     */
    private var activeAnimator: ViewPropertyAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHighlightReelBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.buttonClose.setOnClickListener {
            finish()
        }

        // An empty list starts nothing, including the music. If the index is already set, the reel
        // continues from that entry instead of restarting.
        viewModel.highlightReelBreeds.observe(this) { breeds ->
            if (breeds.isNotEmpty()) {
                if (viewModel.slideShowIndex == null) {
                    // The reel plays from the end of the list: with 5 breeds it starts at index 4.
                    viewModel.slideShowIndex = breeds.size - 1
                }
                startSlideshow(breeds)
            }
        }
        viewModel.loadHighlightReelBreeds()

    }

    private fun startSlideshow(breeds: List<Breed>) {
        // Creating the player only when none exists keeps a repeated list emission from starting a
        // second track.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.highlightreel)
            mediaPlayer?.start()
        }
        val fadeDuration = 500L
        val displayDuration = 3000L
        showNext(breeds, fadeDuration, displayDuration)
    }

    private fun showNext(breeds: List<Breed>, fadeDuration: Long, displayDuration: Long) {
        if (destroyed) return
        // Safe to unwrap only because the observer sets the index before calling startSlideshow.
        val index = viewModel.slideShowIndex!!
        val nextBreed = breeds[index]

        // Both views start invisible so each new image and title fade in from nothing.
        binding.imageSlideshow.alpha = 0f
        binding.textViewBreed.alpha = 0F

        Glide.with(this)
            .load(nextBreed.captureFilepath)
            .into(binding.imageSlideshow)

        binding.textViewBreed.text = nextBreed.title

        activeAnimator = binding.imageSlideshow.animate()
            .alpha(1f)
            .setDuration(fadeDuration)
            .withEndAction {
                if (destroyed) return@withEndAction

                // The title starts 200 px to the left and slides in while fading up, only after
                // the image is fully shown.
                binding.textViewBreed.translationX = -200f
                binding.textViewBreed.alpha = 0f
                binding.textViewBreed.animate()
                    .translationX(0f)
                    .alpha(1f)
                    .setDuration(fadeDuration)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()

                // Each slide lasts about 500 ms fade-in, 3000 ms hold and 500 ms fade-out before
                // the next one starts.
                slideshowRunnable = Runnable {
                    if (destroyed) return@Runnable

                    binding.imageSlideshow.animate()
                        .alpha(0f)
                        .setDuration(fadeDuration)
                        .withEndAction {
                            if (destroyed) return@withEndAction
                            
                            binding.textViewBreed.alpha = 0F
                            // Step backwards through the list, wrapping around to the last entry
                            val next = if (viewModel.slideShowIndex!! - 1 < 0) {
                                breeds.size
                            } else {
                                viewModel.slideShowIndex!!
                            }
                            viewModel.slideShowIndex = next - 1
                            // The loop continues through this callback rather than a plain loop,
                            // so the stack does not grow.
                            showNext(breeds, fadeDuration, displayDuration)
                        }
                }
                binding.imageSlideshow.postDelayed(slideshowRunnable!!, displayDuration)
            }
    }

    override fun onPause() {
        super.onPause()
        // The music stops while the reel is out of sight, and goes on from there on return.
        musicPaused = mediaPlayer?.isPlaying == true
        if (musicPaused) mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (musicPaused) mediaPlayer?.start()
    }

    override fun onDestroy() {
        // Set before anything is cancelled so callbacks that are already queued see it and stop.
        destroyed = true
        slideshowRunnable?.let { binding.imageSlideshow.removeCallbacks(it) }
        activeAnimator?.cancel()
        binding.imageSlideshow.clearAnimation()
        binding.textViewBreed.clearAnimation()

        try {
            // Glide errors during teardown are ignored so the player is still released below.
            Glide.with(binding.imageSlideshow).clear(binding.imageSlideshow)
        } catch (ignored: Exception) {}

        // Releasing the player and clearing the reference frees it, and a later slideshow start
        // would create a new one.
        mediaPlayer?.release()
        mediaPlayer = null

        super.onDestroy()
    }
}
