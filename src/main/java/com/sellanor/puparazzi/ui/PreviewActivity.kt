/*
 * Displays a photo handed over in the intent extras and, on submit, uploads it as a multipart JPEG
 * form field to a recognition endpoint, then matches the returned text against the breed list. The
 * breed list arrives asynchronously from the view model's flow into `breeds`, and the upload
 * result is handled on an OkHttp background thread. Every outcome is funnelled through
 * `showResultDialog`, which switches to the UI thread and creates or updates a single tagged
 * dialog. Cancelling, or dismissing that dialog, deletes the preview file and finishes the
 * activity. A successful new match copies the photo into app storage and saves the breed as
 * captured.
 */
package com.sellanor.puparazzi.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.sellanor.puparazzi.Constants
import com.sellanor.puparazzi.RecognitionResultType
import com.sellanor.puparazzi.data.model.Breed
import com.sellanor.puparazzi.databinding.ActivityPreviewBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

class PreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPreviewBinding

    // UI state
    private var resultDialog: ResultDialogFragment? = null

    // Data
    private val viewModel: CameraViewModel by viewModels()
    private var previewImageUri: Uri? = null
    private var previewImagePath: String? = null
    /**
     * Replaced wholesale on each emission from `viewModel.allBreeds`, and must have been assigned
     * before a successful response is matched against it.
     */
    lateinit var breeds: List<Breed>

    // Other
    private val httpClient = OkHttpClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root view by the system bar insets, because edge-to-edge drawing otherwise
        // places content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupClickListeners()

        // A missing "preview_uri" extra leaves the URI null, and a missing "preview_path" leaves
        // the path null, so submit then does nothing.
        previewImageUri = intent.getStringExtra("preview_uri")?.let { Uri.parse(it) }
        previewImagePath = intent.getStringExtra("preview_path")
        showPreview()

        // Collection is bound to the activity's lifecycle scope; `collectLatest` cancels handling
        // of an older list when a newer one arrives.
        lifecycleScope.launch {
            viewModel.allBreeds.collectLatest {
                breeds = it
            }
        }
    }

    /**
     * Sets up and defines onClickListeners for UI components
     */
    private fun setupClickListeners() {
        binding.buttonSubmit.setOnClickListener {
            submitPhoto()
        }
        binding.buttonCancel.setOnClickListener {
            // The preview file is removed before finishing so an abandoned capture leaves no file
            // behind.
            deletePreviewImage()
            finish()
        }
    }

    /**
     * Sets the image and tag for the preview image thumbnail
     */
    private fun showPreview() {
        val imageView = binding.imageViewPreview
        imageView.setImageURI(previewImageUri)
        // The view's tag holds the same URI as its image.
        imageView.setTag(previewImageUri)
    }

    /**
     * Submits the captured photo to the recognition worker and captures the matched breed
     */
    private fun submitPhoto() {
        // Without a file path there is nothing to upload, and no dialog is shown.
        previewImagePath ?: return

        // The dialog is opened first; later calls find it by tag and only change its content.
        showResultDialog(RecognitionResultType.ANALYZING)
        // With `USE_TEST_PHOTO` a bundled asset is uploaded and stored instead, while cleanup
        // still deletes the preview file.
        val photoFile =
            if (Constants.USE_TEST_PHOTO) getTestPhotoFile(
                this
            ) else File(
                previewImagePath!!
            )
        val requestBody = photoFile.asRequestBody("image/jpeg".toMediaType())
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", photoFile.name, requestBody)
            .build()
        val request = Request.Builder().url(Constants.WORKER_URL).post(multipartBody).build()
        // `enqueue` runs the callback on an OkHttp worker thread, which is why every dialog call
        // goes through `runOnUiThread`.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                showResultDialog(RecognitionResultType.ERROR, errorMessage = e.message)
                deletePreviewImage()
            }

            override fun onResponse(call: Call, response: Response) {
                response.use { resp ->
                    if (!resp.isSuccessful) {
                        // A 429 response gets its own result type, and other non-2xx codes show
                        // the HTTP reason phrase.
                        if (resp.code == 429) {
                            showResultDialog(RecognitionResultType.TOO_MANY_REQUESTS)
                            return
                        }
                        showResultDialog(RecognitionResultType.ERROR, errorMessage = resp.message)
                        return
                    }
                    // The whole body is treated as a breed title. For example, "beagle" matches a
                    // breed titled "Beagle" because the comparison ignores case, and the first
                    // match in list order wins.
                    val capturedBreed = resp.body!!.string()
                    val breedFromResponse = breeds.firstOrNull { breed ->
                        breed.title.equals(capturedBreed, ignoreCase = true)
                    }

                    // Neither the no-match case nor the already-captured case stores the photo or
                    // updates the breed.
                    if (breedFromResponse == null) {
                        showResultDialog(RecognitionResultType.NO_MATCH)
                        return
                    } else if (breedFromResponse.isCaptured) {
                        showResultDialog(RecognitionResultType.ALREADY_EXISTS, breedFromResponse)
                        return
                    }

                    val privateDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    val privateImageFile = File(
                        privateDir,
                        "PUPARAZZI_${System.currentTimeMillis()}.jpg"
                    )
                    // Copies into the app-specific pictures folder under a millisecond-stamped
                    // name, and `copyTo` without overwrite throws if that name already exists.
                    photoFile.copyTo(privateImageFile)

                    // captureDate is a separate clock reading from the file name, so the two can
                    // differ slightly.
                    val updatedBreed = breedFromResponse.copy(
                        isCaptured = true,
                        captureDate = System.currentTimeMillis(),
                        captureFilepath = privateImageFile.absolutePath
                    )
                    // The breed is saved with the stored copy's absolute path before the success
                    // dialog opens, and that dialog receives only the breed id.
                    viewModel.updateBreed(updatedBreed)
                    showResultDialog(RecognitionResultType.SUCCESS, updatedBreed)
                }
            }
        })
    }

    /**
     * Shows the result dialog fragment with the specified result type
     *
     * @param resultType The type of result to display
     * @param breed Optional breed information for success/already exists cases
     * @param errorMessage Optional error message for error cases
     */
    private fun showResultDialog(
        resultType: RecognitionResultType,
        breed: Breed? = null,
        errorMessage: String? = null
    ) {
        runOnUiThread {
            // The fixed tag "resultDialog" keeps one dialog per activity, so the ANALYZING dialog
            // becomes the final result.
            var fragment = supportFragmentManager.findFragmentByTag("resultDialog")
                    as? ResultDialogFragment
            if (fragment == null) {
                fragment = ResultDialogFragment.newInstance(
                    resultType,
                    breed?.id,
                    errorMessage
                )
                resultDialog = fragment
                // Every result type ends the same way on dismissal: the preview file is deleted
                // and the activity closes.
                resultDialog?.dismissListener = object : ResultDialogFragment.OnDialogDismissListener {
                    override fun onDialogDismissed(resultType: RecognitionResultType) {
                        deletePreviewImage()
                        finish()
                    }
                }
                resultDialog?.show(supportFragmentManager, "resultDialog")
            } else {
                resultDialog = fragment
                // Reusing the shown fragment updates its content in place rather than stacking a
                // second dialog.
                fragment.setContent(resultType, breed?.id, errorMessage)
            }
        }
    }

    /**
     * Cleans up the preview image by deleting the file and nullifying variables
     */
    fun deletePreviewImage() {
        // The URI is always cleared, but the path is cleared only when a non-empty path pointed to
        // an existing file, so repeated calls are harmless.
        previewImageUri = null
        previewImagePath?.let { imagePath ->
            val file = File(imagePath)
            if (imagePath.isNotEmpty() && file.exists()) {
                file.delete()
                previewImagePath = null
            }
        }
    }

    private fun getTestPhotoFile(context: Context): File {
        // The asset is copied into the cache folder again on every call, overwriting the previous
        // copy.
        val testPhotoFile = File(context.cacheDir, "testdog.jpg")
        context.assets.open("testdog.jpg").use { inputStream ->
            FileOutputStream(testPhotoFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return testPhotoFile
    }
}
