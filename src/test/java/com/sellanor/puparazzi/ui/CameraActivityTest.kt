package com.sellanor.puparazzi.ui

import android.content.pm.PackageManager
import android.view.View
import com.sellanor.puparazzi.AppTest
import com.sellanor.puparazzi.Constants
import com.sellanor.puparazzi.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest : AppTest() {

    @Test
    fun refusedCameraPermissionSaysSoAndCloses() {
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Constants.CAMERA_REQUEST_CODE, request.requestCode)
        assertArrayEquals(arrayOf(Constants.CAMERA_PERMISSION), request.requestedPermissions)

        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        assertEquals(app.getString(R.string.camera_permission_denied_cannot_proceed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun grantedCameraOpensWithoutAskingAndCancelCloses() {
        shadowOf(app).grantPermissions(Constants.CAMERA_PERMISSION)
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.button_cancel_capture).performClick()
        assertTrue(activity.isFinishing)
    }
}
