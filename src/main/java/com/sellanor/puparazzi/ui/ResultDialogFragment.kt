/*
 * Shows the outcome of a breed recognition in a dialog: a loading state, a captured breed with its
 * image and bark, a failure with a sad face and growl, or a medal screen with applause.
 * newInstance packs the result into arguments, and onCreateDialog inflates the binding, reads them
 * back and calls setContent. setContent is public, so the same dialog can be moved from analyzing
 * to a result without recreating it. The close button either swaps a success into the medal view
 * or dismisses, and dismissal reports the last shown result type to dismissListener. One
 * MediaPlayer field holds the current sound and is released in onDestroy.
 */
package com.sellanor.puparazzi.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.sellanor.puparazzi.MedalThreshold
import com.sellanor.puparazzi.R
import com.sellanor.puparazzi.RecognitionResultType
import com.sellanor.puparazzi.data.model.Breed
import com.sellanor.puparazzi.databinding.DialogResultBinding
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ResultDialogFragment : DialogFragment() {
    private var _binding: DialogResultBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateDialog sets the binding or after
     * onDestroyView clears it.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel: CameraViewModel by activityViewModels()
    /**
     * Latest value of viewModel.capturedCount; stays 0 until the flow emits.
     */
    private var captureCount = 0
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Overwritten by every setContent call and read by onDismiss and the close button, so
     * setContent must run before either.
     */
    private lateinit var resultType: RecognitionResultType
    var dismissListener: OnDialogDismissListener? = null

    interface OnDialogDismissListener {
        fun onDialogDismissed(resultType: RecognitionResultType)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDialogDismissed(resultType)
    }

    companion object {
        /**
         * The enum is stored by name so onCreateDialog can rebuild it with valueOf; a null breedId
         * or error is stored as a null entry.
         */
        fun newInstance(resultType: RecognitionResultType, breedId: Int?, error: String?) =
            ResultDialogFragment().apply {
                arguments = bundleOf(
                    "resultType" to resultType.name,
                    "breedId" to breedId,
                    "error" to error,
                )
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            Dialog(requireContext()).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Removes the default dialog background so only the inflated layout is drawn.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

        _binding = DialogResultBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        // A missing resultType argument throws instead of showing an empty dialog.
        val resultTypeName = checkNotNull(arguments?.getString("resultType"))
        // getInt would read a null id as 0.
        @Suppress("DEPRECATION")
        val breedId = arguments?.get("breedId") as Int?
        val errorMessage = arguments?.getString("error")

        setContent(RecognitionResultType.valueOf(resultTypeName), breedId, errorMessage)

        // Observe the capture count to update the medal logic
        lifecycleScope.launch {
            // Each emission overwrites captureCount; collection lasts as long as the fragment's
            // lifecycleScope.
            viewModel.capturedCount.collectLatest { count ->
                captureCount = count
            }
        }

        binding.buttonClose.setOnClickListener {
            // Only show a medal if the count matches AND a new capture was just processed successfully
            val shouldShowMedal =
                resultType == RecognitionResultType.SUCCESS &&
                    MedalThreshold.isMatch(captureCount)

            if (shouldShowMedal) {
                // The dialog stays open; resultType becomes MEDAL, so the next tap on close fails
                // the SUCCESS check and dismisses.
                setContent(RecognitionResultType.MEDAL)
            } else {
                dismiss()
            }
        }

        binding.buttonHighlightReel.setOnClickListener {
            dismiss()
            startActivity(Intent(requireContext(), HighlightReelActivity::class.java))
        }

        return dialog
    }

    fun setContent(resultType: RecognitionResultType, breedId: Int? = null, errorMessage: String? = null) {
        this.resultType = resultType
        with(binding) {
            // Visibilities are reset on every call so views hidden by ANALYZING come back for
            // later states.
            buttonClose.visibility = View.VISIBLE
            lottieAnimation.visibility = View.GONE
            imageCard.visibility = View.VISIBLE
            when (resultType) {
                RecognitionResultType.ANALYZING -> {
                    imageCard.visibility = View.GONE
                    lottieAnimation.visibility = View.VISIBLE
                    buttonClose.visibility = View.GONE
                    textTitle.text = getString(R.string.analyzing)
                    textMessage.text = getString(R.string.identifying_breed)
                }
                RecognitionResultType.SUCCESS,
                RecognitionResultType.ALREADY_EXISTS,
                -> {
                    // The breed lookup suspends, so the text and image arrive later; a null
                    // breedId or unknown breed leaves the previous title and message in place.
                    lifecycleScope.launch {
                        val breed = breedId?.let { viewModel.getBreedById(it) }
                        if (breed != null) {
                            binding.textTitle.text = getString(if (resultType == RecognitionResultType.ALREADY_EXISTS) R.string.already_captured else R.string.breed_captured)
                            binding.textMessage.text = breed.title
                            binding.setSuccessContent(breed)
                        }
                    }
                }
                RecognitionResultType.MEDAL -> {
                    setMedalContent()
                }
                RecognitionResultType.ERROR -> setFailureContent(getString(R.string.recognition_error), errorMessage)
                RecognitionResultType.NO_MATCH -> setFailureContent(getString(R.string.not_recognized), getString(R.string.try_again))
                RecognitionResultType.TOO_MANY_REQUESTS ->
                    setFailureContent(
                        getString(R.string.recognition_error),
                        getString(R.string.too_many_requests),
                    )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setMedalContent() {
        // Find the milestone matching the current capture count
        val milestone = MedalThreshold.fromPoints(captureCount)

        // If we hit a milestone, show the congratulations screen
        milestone?.let {
            // Upper-cased with the device's default locale.
            binding.textTitle.text = getString(it.stringResId).uppercase(Locale.getDefault())
            binding.textMessage.text = getString(R.string.great_job)

            // Play the celebratory sound
            // Kept in mediaPlayer, so that onDestroy releases it like the bark before it.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(requireContext(), R.raw.applause)
            mediaPlayer?.start()

            // Set the medal icon dynamically based on the achievement's drawable resource
            val medalDrawable =
                AppCompatResources.getDrawable(
                    requireContext(),
                    it.drawableResId,
                )
            binding.imageResult.setImageDrawable(medalDrawable)

            // Only shown here; setContent does not hide it again.
            binding.buttonHighlightReel.visibility = View.VISIBLE
        }
    }

    private fun setFailureContent(
        title: String,
        message: String?,
    ) {
        binding.textTitle.text = title
        binding.textMessage.text = message
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.growl)
        mediaPlayer?.start()
        // use closes the asset stream once decoding finishes.
        val bitmap = requireContext().assets.open("sadface.webp").use { BitmapFactory.decodeStream(it) }
        binding.imageResult.setImageBitmap(bitmap)
    }

    private fun DialogResultBinding.setSuccessContent(breed: Breed) {
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.bark)
        mediaPlayer?.start()
        val bitmap =
            requireContext().assets
                .open("breeds/${breed.imageFilename}")
                .use { BitmapFactory.decodeStream(it) }
        imageResult.setImageBitmap(bitmap)
    }

    override fun onDestroy() {
        // Nulled after release so the released player is not used again.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
