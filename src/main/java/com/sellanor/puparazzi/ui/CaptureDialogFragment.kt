package com.sellanor.puparazzi.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.sellanor.puparazzi.PuparazziApplication
import com.sellanor.puparazzi.databinding.DialogBreedcaptureBinding
import java.io.File
import kotlinx.coroutines.launch

/**
 * Shows the photo saved when a breed was captured.
 */
class CaptureDialogFragment : DialogFragment() {
    private var _binding: DialogBreedcaptureBinding? = null
    private val binding get() = checkNotNull(_binding)

    companion object {
        fun newInstance(breedId: Int) =
            CaptureDialogFragment().apply {
                arguments = bundleOf("breedId" to breedId)
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            Dialog(requireContext()).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

        _binding = DialogBreedcaptureBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        val breedId = requireArguments().getInt("breedId")
        lifecycleScope.launch {
            val breed = PuparazziApplication.breedRepository.getBreedById(breedId)
            breed?.captureFilepath?.let { path ->
                binding.imageCapture.setImageURI(Uri.fromFile(File(path)))
            }
        }

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
