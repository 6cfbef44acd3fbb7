package com.sellanor.puparazzi.ui

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.sellanor.puparazzi.AppTest
import com.sellanor.puparazzi.Constants
import com.sellanor.puparazzi.R
import java.io.File
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest : AppTest() {

    companion object {
        private lateinit var worker: Process
        private var workerUrl = ""

        /** Starts the recognition worker's stand-in on a free port and waits until it listens. */
        fun startWorker(requestsAMinute: Int): Pair<Process, String> {
            val port = ServerSocket(0).use { it.localPort }
            val java = File(System.getProperty("java.home"), "bin/java").path
            val process = ProcessBuilder(java, "stubs/RecognitionWorker.java", "$port", "$requestsAMinute")
                .redirectErrorStream(true).start()
            process.inputStream.bufferedReader().readLine()
            return process to "http://127.0.0.1:$port/"
        }

        @BeforeClass
        @JvmStatic
        fun startTheWorker() {
            startWorker(100).let { (process, url) -> worker = process; workerUrl = url }
        }

        @AfterClass
        @JvmStatic
        fun stopTheWorker() {
            worker.destroy()
        }
    }

    private lateinit var photo: File

    @Before
    fun pointAtTheWorker() {
        Constants.WORKER_URL = workerUrl
    }

    /** Opens PreviewActivity on a copy of an asset, as CameraActivity opens it on a photo file. */
    fun preview(asset: String): PreviewActivity {
        photo = File(app.cacheDir, "PREVIEW_1.jpg")
        app.assets.open(asset).use { input -> photo.outputStream().use { input.copyTo(it) } }
        val intent = Intent(app, PreviewActivity::class.java)
            .putExtra("preview_uri", Uri.fromFile(photo).toString())
            .putExtra("preview_path", photo.path)
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        waitUntil { runCatching { activity.breeds }.isSuccess }
        return activity
    }

    fun submit(activity: PreviewActivity): View {
        activity.findViewById<View>(R.id.button_submit).performClick()
        // Shows the dialog before the worker's answer, which waits in the main looper, is handled.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("resultDialog") as ResultDialogFragment
        val root = dialog.dialog!!.window!!.decorView
        assertEquals(app.getString(R.string.analyzing), text(root, R.id.text_title))
        val spinner = root.findViewById<LottieAnimationView>(R.id.lottie_animation)
        assertEquals(View.VISIBLE, spinner.visibility)
        waitUntil { spinner.composition != null }
        assertSame(LottieCompositionFactory.fromRawResSync(app, R.raw.spinner).value, spinner.composition)
        waitUntil { text(root, R.id.text_title) != app.getString(R.string.analyzing) }
        return root
    }

    fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Lets the dialog's captured-count collector see the stored capture. */
    fun settle() = repeat(10) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun submitCapturesTheRecognisedBreedAndClosingCleansUp() {
        val activity = preview("breeds/pug.jpg")
        assertNotNull(activity.findViewById<ImageView>(R.id.image_view_preview).drawable)
        val dialog = submit(activity)
        waitUntil { text(dialog, R.id.text_message) == "Pug" }
        assertEquals(app.getString(R.string.breed_captured), text(dialog, R.id.text_title))

        waitUntil { breed("Pug").isCaptured }
        val pug = breed("Pug")
        assertTrue(pug.captureDate!! > System.currentTimeMillis() - 60_000)
        val saved = File(pug.captureFilepath!!)
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saved.parentFile)
        assertTrue(saved.readBytes().contentEquals(app.assets.open("breeds/pug.jpg").readBytes()))

        settle()
        dialog.findViewById<View>(R.id.button_close).performClick()
        waitUntil { activity.isFinishing }
        assertFalse(photo.exists())
    }

    @Test
    fun aBreedCapturedBeforeIsAlreadyCaptured() {
        capture("Pug")
        val dialog = submit(preview("breeds/pug.jpg"))
        waitUntil { text(dialog, R.id.text_message) == "Pug" }
        assertEquals(app.getString(R.string.already_captured), text(dialog, R.id.text_title))
    }

    @Test
    fun aPhotoOfNoBreedIsNotRecognised() {
        val dialog = submit(preview("sadface.webp"))
        assertEquals(app.getString(R.string.not_recognized), text(dialog, R.id.text_title))
        assertTrue(breeds().none { it.isCaptured })
    }

    @Test
    fun aRateLimitedWorkerGivesTooManyRequests() {
        val (limited, url) = startWorker(0)
        try {
            Constants.WORKER_URL = url
            val dialog = submit(preview("breeds/pug.jpg"))
            assertEquals(app.getString(R.string.recognition_error), text(dialog, R.id.text_title))
            assertEquals(app.getString(R.string.too_many_requests), text(dialog, R.id.text_message))
        } finally {
            limited.destroy()
        }
    }

    @Test
    fun noWorkerListeningIsAnError() {
        Constants.WORKER_URL = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        val activity = preview("breeds/pug.jpg")
        val dialog = submit(activity)
        assertEquals(app.getString(R.string.recognition_error), text(dialog, R.id.text_title))
        assertFalse(photo.exists())
        assertFalse(breed("Pug").isCaptured)
    }

    @Test
    fun cancelDeletesThePhotoAndCloses() {
        val activity = preview("breeds/pug.jpg")
        activity.findViewById<View>(R.id.button_cancel).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(photo.exists())
    }

    @Test
    fun theTestPhotoIsUploadedInsteadWhenSet() {
        Constants.USE_TEST_PHOTO = true
        // testdog.jpg is a copy of the beagle's catalogue image, so the stand-in names it.
        val dialog = submit(preview("sadface.webp"))
        waitUntil { text(dialog, R.id.text_message) == "Beagle" }
        waitUntil { breed("Beagle").isCaptured }
    }

    @Test
    fun theTenthCaptureShowsTheBronzeMedalAndItsHighlightReel() {
        capture("Akita", "Basenji", "Beagle", "Boxer", "Bulldog", "Chow Chow", "Dalmatian", "Maltese", "Samoyed")
        val activity = preview("breeds/pug.jpg")
        val dialog = submit(activity)
        waitUntil { breeds().count { it.isCaptured } == 10 }
        settle()

        dialog.findViewById<View>(R.id.button_close).performClick()
        assertEquals(app.getString(R.string.bronze_medal).uppercase(), text(dialog, R.id.text_title))
        assertEquals(app.getString(R.string.great_job), text(dialog, R.id.text_message))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.button_highlight_reel).visibility)
        assertFalse(activity.isFinishing)

        dialog.findViewById<View>(R.id.button_highlight_reel).performClick()
        assertEquals(HighlightReelActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        waitUntil { activity.isFinishing }
    }

    @Test
    fun aCaptureOffTheMedalCountsClosesAtOnce() {
        capture("Akita", "Basenji", "Beagle", "Boxer", "Bulldog", "Chow Chow", "Dalmatian", "Maltese", "Samoyed", "Vizsla")
        val activity = preview("breeds/pug.jpg")
        val dialog = submit(activity)
        waitUntil { breeds().count { it.isCaptured } == 11 }
        settle()

        dialog.findViewById<View>(R.id.button_close).performClick()
        waitUntil { activity.isFinishing }
    }
}
