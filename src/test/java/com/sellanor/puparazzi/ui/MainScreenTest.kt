package com.sellanor.puparazzi.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.sellanor.puparazzi.AppTest
import com.sellanor.puparazzi.R
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    fun rows(activity: Activity): List<Pair<String, String>> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.text_title).text.toString() to
                row.findViewById<TextView>(R.id.text_capture_date).text.toString()
        }
    }

    @Test
    fun listsEveryBreedByTitleWithStatusAndMedals() {
        val activity = launchApp()
        assertTrue(activity is MainActivity)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == breeds().size && list.childCount > 0 }
        val sortedTitles = breeds().map { it.title }.sorted()
        assertEquals(sortedTitles.take(rows(activity).size), rows(activity).map { it.first })
        assertTrue(rows(activity).all { it.second == "Not captured" })
        val thumbnail = list.getChildAt(0).findViewById<ImageView>(R.id.image_breed)
        waitUntil { thumbnail.drawable != null }
        val status = activity.findViewById<TextView>(R.id.text_view_captured_status)
        assertEquals("No breeds captured yet", status.text.toString())

        capture(*sortedTitles.take(10).toTypedArray())
        waitUntil { status.text.toString() == "10 breeds captured" }
        waitUntil { rows(activity).first().second.startsWith("Captured ") }
        assertEquals("Captured Nov 15 2023", rows(activity).first().second)
        assertNull(activity.findViewById<ImageView>(R.id.image_view_bronze).colorFilter)
        val silver = activity.findViewById<ImageView>(R.id.image_view_silver)
        assertNotNull(silver.colorFilter)
        silver.drawable.setBounds(0, 0, 8, 8)
        fun centre() = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).also { silver.drawable.draw(Canvas(it)) }.getPixel(4, 4)
        val greyed = centre()
        silver.clearColorFilter()
        val revealed = centre()
        // The filter takes away a tint that shows, not a few levels of grey.
        assertTrue(abs(Color.red(revealed) - Color.red(greyed)) + abs(Color.blue(revealed) - Color.blue(greyed)) > 30)
    }

    @Test
    fun statusLineCountsOneCapture() {
        capture("Pug")
        val activity = launchApp()
        val status = activity.findViewById<TextView>(R.id.text_view_captured_status)
        waitUntil { status.text.isNotEmpty() }
        assertEquals("1 breed captured", status.text.toString())
    }

    @Test
    fun filterShowsCapturedOrUncapturedAndMarksTheCurrentFilterBold() {
        capture("Pug", "Boxer")
        val activity = launchApp()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == breeds().size }

        fun openFilter(): PopupMenu {
            activity.findViewById<View>(R.id.button_filter_menu).performClick()
            return ShadowPopupMenu.getLatestPopupMenu()
        }
        fun isBold(item: MenuItem) =
            (item.title as Spanned).getSpans(0, item.title!!.length, StyleSpan::class.java).any { it.style == Typeface.BOLD }

        var popup = openFilter()
        assertTrue(isBold(popup.menu.findItem(R.id.filter_all)))
        assertFalse(isBold(popup.menu.findItem(R.id.filter_captured)))
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.filter_captured))
        waitUntil { rows(activity).map { it.first } == listOf("Boxer", "Pug") }

        popup = openFilter()
        assertTrue(isBold(popup.menu.findItem(R.id.filter_captured)))
        assertFalse(isBold(popup.menu.findItem(R.id.filter_all)))
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.filter_not_captured))
        waitUntil { list.adapter!!.itemCount == breeds().size - 2 }
        waitUntil { rows(activity).first().first == "Afghan Hound" }
        assertTrue(rows(activity).none { it.first == "Boxer" || it.first == "Pug" })
    }

    @Test
    fun tappingACapturedBreedShowsItsPhotoAndAnUncapturedOneNothing() {
        capture("Afghan Hound")
        val activity = launchApp() as MainActivity
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount > 1 && rows(activity).first().second.startsWith("Captured") }

        list.getChildAt(1).findViewById<View>(R.id.card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("captureDialog"))

        list.getChildAt(0).findViewById<View>(R.id.card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("captureDialog") as CaptureDialogFragment
        val photo = dialog.dialog!!.findViewById<ImageView>(R.id.image_capture)
        waitUntil { photo.drawable != null }

        dialog.dialog!!.findViewById<View>(R.id.button_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("captureDialog"))
    }

    @Test
    fun toolbarAboutOpensAboutAndTheCameraButtonOpensTheCamera() {
        val activity = launchApp()
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.material_toolbar)
        val about = ArrayList<View>().also { toolbar.findViewsWithText(it, app.getString(R.string.about), View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(Color.WHITE, (about.single() as TextView).currentTextColor)
        toolbar.menu.performIdentifierAction(R.id.action_about, 0)
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.fab_camera).performClick()
        assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
