/*
 * Builds, at construction, a matrix that maps an inputWidth by inputHeight camera frame, rotated
 * by sensorOrientation degrees, onto a fixed 300 by 300 crop, and stores its inverse for mapping
 * crop coordinates back to the frame. It also loads a TFClassifierImpl from the activity's assets,
 * so constructing this class fails if the classifier cannot be created.
 */
package sk.o2.ocr.tf

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.SparseIntArray
import android.view.Surface

import java.io.IOException

import sk.o2.logger.LOG

class RecognizerImpl(
    activity: Activity,
    val inputWidth: Int,
    val inputHeight: Int,
    sensorOrientation: Int
) : Recognizer {

    private val cropToFrameTransform: Matrix
    private val frameToCropTransform: Matrix
    private var croppedBitmap: Bitmap? = null
    private val rgbReflection: RGBReflection
    private val classifier: TFClassifierImpl

    init {
        cropToFrameTransform = Matrix()
        val matrix = Matrix()
        if (sensorOrientation != 0) {
            // An angle that is not a multiple of 90 is only logged, and construction continues
            // with that rotation.
            if (sensorOrientation % 90 != 0) {
                LOG.b("Rotation of $sensorOrientation % 90 != 0")
            }

            // Translate so center of image is at origin.
            matrix.postTranslate(-inputWidth / 2.0f, -inputHeight / 2.0f)

            // Rotate around origin.
            matrix.postRotate(sensorOrientation.toFloat())
        }

        // Account for the already applied rotation, if any, and then determine how
        // much scaling is needed for each axis.
        val swappedDimensions = (Math.abs(sensorOrientation) + 90) % 180 == 0

        // For a 640x480 frame at 90 degrees, (90 + 90) % 180 == 0, so width and height swap to
        // 480x640; at 0 degrees, 90 % 180 != 0 and nothing swaps.
        val rotatedWidth = if (swappedDimensions) inputHeight else inputWidth
        val rotatedHeight = if (swappedDimensions) inputWidth else inputHeight

        // Apply scaling if necessary.
        if (rotatedWidth != 300 || rotatedHeight != 300) {
            // Each axis is scaled on its own, so the aspect ratio is not kept; for 480x640 this
            // gives 0.625 and 0.46875.
            val scaleFactorX = 300.toFloat() / rotatedWidth
            val scaleFactorY = 300.toFloat() / rotatedHeight
            matrix.postScale(scaleFactorX, scaleFactorY)

        }
        // This runs only when the frame was centred for rotation, moving the origin to the crop's
        // centre at (150, 150).
        if (sensorOrientation != 0) {

            // Translate back from origin centered reference to destination frame.
            matrix.postTranslate(300 / 2.0f, 300 / 2.0f)
        }
        // cropToFrameTransform receives the inverse, and frameToCropTransform keeps the forward
        // matrix.
        matrix.invert(cropToFrameTransform)
        frameToCropTransform = matrix
        rgbReflection = RGBReflection()
        classifier = try {
            TFClassifierImpl.create(activity.assets)
        } catch (e: IOException) {
            // Only IOException is converted here; any other exception from create propagates
            // unchanged.
            throw IllegalStateException("Classifier could not be initialized")
        }
    }

    companion object {

        private val SENSOR_ORIENTATION_DEFAULT_DEGREES = 90
        private val SENSOR_ORIENTATION_INVERSE_DEGREES = 270

        /**
         * Maps each Surface rotation constant to degrees: 0 to 90, 90 to 0, 180 to 270, and 270 to
         * 180.
         */
        private val ORIENTATIONS = SparseIntArray()

        init {
            ORIENTATIONS.append(Surface.ROTATION_0, SENSOR_ORIENTATION_DEFAULT_DEGREES)
            ORIENTATIONS.append(Surface.ROTATION_90, 0)
            ORIENTATIONS.append(Surface.ROTATION_180, SENSOR_ORIENTATION_INVERSE_DEGREES)
            ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }
    }


}
