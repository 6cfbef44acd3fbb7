package com.sellanor.puparazzi.ui

import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.sellanor.puparazzi.AppTest
import com.sellanor.puparazzi.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class HighlightReelActivityTest : AppTest() {

    @Test
    fun playsTheLatestCapturesOldestFirstAndCloses() {
        capture("Akita", "Boxer", "Pug")
        val activity = Robolectric.buildActivity(HighlightReelActivity::class.java).setup().get()
        val title = activity.findViewById<TextView>(R.id.text_view_breed)
        waitUntil { title.text.toString() == "Akita" }

        // Each slide fades in for 500 ms, stays 3 s and fades out for 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitUntil { title.text.toString() == "Boxer" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitUntil { title.text.toString() == "Pug" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitUntil { title.text.toString() == "Akita" }

        val confetti = activity.findViewById<LottieAnimationView>(R.id.lottie_confetti)
        waitUntil { confetti.composition != null }
        assertSame(LottieCompositionFactory.fromRawResSync(app, R.raw.confetti).value, confetti.composition)
        // Robolectric ends a looping animation after a repeat, so it shows as played, not as running.
        assertTrue(confetti.progress > 0f)

        activity.findViewById<View>(R.id.button_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingTheReelPausesItsMusicAndComingBackResumesIt() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        capture("Akita")
        val reel = Robolectric.buildActivity(HighlightReelActivity::class.java).setup()
        val field = HighlightReelActivity::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
        waitUntil { field.get(reel.get()) != null }
        val music = field.get(reel.get()) as MediaPlayer
        assertTrue(music.isPlaying)

        reel.pause().stop()
        assertFalse(music.isPlaying)
        reel.start().resume()
        assertTrue(music.isPlaying)
    }
}
