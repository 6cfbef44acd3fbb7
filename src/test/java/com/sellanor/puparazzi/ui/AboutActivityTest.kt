package com.sellanor.puparazzi.ui

import android.content.Intent
import android.view.View
import com.sellanor.puparazzi.AppTest
import com.sellanor.puparazzi.Constants
import com.sellanor.puparazzi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest : AppTest() {

    @Test
    fun policyButtonsViewTheirUrlsAndCloseFinishes() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.button_privacy_policy).performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(Constants.PRIVACY_POLICY_URL, privacy.dataString)

        activity.findViewById<View>(R.id.button_terms).performClick()
        assertEquals(Constants.TERMS_OF_SERVICE_URL, shadowOf(activity).nextStartedActivity.dataString)

        activity.findViewById<View>(R.id.button_close).performClick()
        assertTrue(activity.isFinishing)
    }
}
