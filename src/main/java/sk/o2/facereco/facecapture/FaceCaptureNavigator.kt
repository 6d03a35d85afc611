package sk.o2.facereco.facecapture

/**
 * What the face capture screen asks of the screen that hosts it.
 */
interface FaceCaptureNavigator {
    fun exit()

    fun showCameraPermissionDeniedDialog()

    fun openLivenessCheckInstructions()

    fun openAttemptsExceeded()
}
