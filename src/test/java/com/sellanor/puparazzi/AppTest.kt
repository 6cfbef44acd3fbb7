package com.sellanor.puparazzi

import android.app.Activity
import android.os.Looper
import com.sellanor.puparazzi.data.BreedRepository
import com.sellanor.puparazzi.data.database.PuparazziDatabase
import com.sellanor.puparazzi.data.model.Breed
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * What the tests share: the app as Robolectric starts it, with its seeding waited for, sounds that
 * play, and a database that does not outlive the test.
 */
abstract class AppTest {
    val app: PuparazziApplication get() = RuntimeEnvironment.getApplication() as PuparazziApplication
    val repository: BreedRepository get() = PuparazziApplication.breedRepository

    @Before
    fun startApp() {
        // The host's part: Robolectric's MediaPlayer plays nothing unless told the media's length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        waitUntil { breeds().isNotEmpty() }
    }

    @After
    fun stopApp() {
        Constants.USE_TEST_PHOTO = false
        Constants.WORKER_URL = "https://worker.example"
        closeDatabase()
    }

    /** Closes the database singleton, which would otherwise carry this test's rows into the next. */
    fun closeDatabase() {
        val instance = PuparazziDatabase::class.java.getDeclaredField("DATABASE_INSTANCE")
        instance.isAccessible = true
        (instance.get(null) as PuparazziDatabase?)?.close()
        instance.set(null, null)
    }

    /** Starts the activity that the manifest names as the launcher, as the device would. */
    fun launchApp(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(launcher, intent).setup().get()
    }

    fun breeds(): List<Breed> = runBlocking { repository.getAllBreeds().first() }

    fun breed(title: String): Breed = breeds().single { it.title == title }

    /**
     * Stores captures as the app does, each with a photo file, one minute apart in the order given.
     */
    fun capture(vararg titles: String) = runBlocking {
        titles.forEachIndexed { i, title ->
            val breed = breed(title)
            val photo = File(app.filesDir, "$title.jpg")
            app.assets.open("breeds/${breed.imageFilename}").use { input -> photo.outputStream().use { input.copyTo(it) } }
            repository.updateBreed(
                breed.copy(isCaptured = true, captureDate = 1_700_049_600_000 + i * 60_000L, captureFilepath = photo.path)
            )
        }
    }

    /** Runs the main looper, which the app's coroutines and OkHttp's callbacks post to, until true. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
