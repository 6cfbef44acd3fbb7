package com.sellanor.puparazzi

/**
 * PUPARAZZI - Application Constants
 *
 * Global constants for the application including policy URLs
 */
object Constants {
    // Policy URLs
    const val PRIVACY_POLICY_URL = "https://app.example/privacy"
    const val TERMS_OF_SERVICE_URL = "https://app.example/terms"
    
    // Camera permission
    const val CAMERA_PERMISSION = android.Manifest.permission.CAMERA
    /**
     * Request code for the camera permission prompt; keep it distinct from other request codes.
     */
    const val CAMERA_REQUEST_CODE = 1001
    
    // Testing flag: use a test photo instead of the camera
    var USE_TEST_PHOTO = false

    // Recognition worker that photos are posted to; point it at the stand-in in stubs/ to test
    var WORKER_URL = "https://worker.example"
}
