/*
 * Shrinks, rotates and re-encodes onboarding photos kept in an "onboarding" folder under the app's
 * files directory. saveImage reads the source twice (bounds, then pixels), scales to fit
 * 2560x1960, applies the EXIF rotation and writes a JPEG, recycling each bitmap once the next
 * exists. getImageDirectory hands out files in that folder and deleteImages removes it.
 */
package sk.o2.radost.onboarding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import androidx.exifinterface.media.ExifInterface
import java.io.File
import kotlin.math.max

internal class OnboardingImageSaverImpl(
    val context: Context,
) : OnboardingImageSaver {

    /**
     * Returns the output path, or null when the pixel decode yields no bitmap; sourceFileName is
     * resolved inside the onboarding folder, so it is a bare name.
     */
    override fun saveImage(sourceFileName: String, outputFilename: String): String? {
        val imageDirectory = File(context.filesDir, "onboarding")
        imageDirectory.mkdirs()

        val sourceFile = File(imageDirectory, sourceFileName)

        val sourceDecodeOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // With inJustDecodeBounds this returns no bitmap and only fills outWidth and outHeight, so
        // the stream is opened again below.
        sourceFile.inputStream().use {
            BitmapFactory.decodeStream(it, null, sourceDecodeOptions)
        }

        val sourceWidth = sourceDecodeOptions.outWidth
        val sourceHeight = sourceDecodeOptions.outHeight

        // Subsample while decoding so the image is roughly within 2560x1960
        val sampleSize = max(sourceWidth / 2560, sourceHeight / 1960)

        // Integer division: 5120x3840 gives max(2, 1) = 2 and decodes at 2560x1920, while a source
        // within 2560x1960 gives 0, which BitmapFactory treats as 1.
        val targetDecodeOptions = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
        }

        val inital = sourceFile.inputStream().use {
            BitmapFactory.decodeStream(it, null, targetDecodeOptions)
        } ?: return null

        // CENTER uses the smaller ratio for both axes, keeping the aspect ratio: 6000x100 samples
        // to 3000x50, then scales by 2560/3000 to 2560x42.
        val scaled = if (sampleSize > 1) {
            val inRect = RectF(0f, 0f, inital.width.toFloat(), inital.height.toFloat())
            val outRect = RectF(0f, 0f, 2560f, 1960f)
            val values = FloatArray(9)
            Matrix().apply {
                setRectToRect(inRect, outRect, Matrix.ScaleToFit.CENTER)
                getValues(values)
            }
            Bitmap.createScaledBitmap(
                inital,
                (inital.width * values[Matrix.MSCALE_X]).toInt(),
                (inital.height * values[Matrix.MSCALE_Y]).toInt(),
                true,
            )
        } else {
            // The copy is a separate bitmap, so inital can be recycled below in both branches; a
            // null config throws.
            inital.copy(checkNotNull(inital.config) { "No bitmap config" }, false)
        }

        inital.recycle()

        // Apply the rotation stored in the source file's EXIF data
        val exif = ExifInterface(sourceFile.absolutePath)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL,
        )

        // Mirrored or transposed orientations fall to else and stay unrotated.
        val bitmapRotated: Bitmap = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotateBitmap(scaled, 90f)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotateBitmap(scaled, 180f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotateBitmap(scaled, 270f)
            }
            else -> {
                scaled.copy(checkNotNull(scaled.config) { "No bitmap config" }, false)
            }
        }

        scaled.recycle()

        val outputDirectory = File(context.filesDir, "onboarding")
        outputDirectory.mkdirs()

        val outputFile = File(outputDirectory, outputFilename)

        // Bitmap.compress writes no EXIF orientation, so the rotation lives in the pixels.
        outputFile.outputStream().use {
            bitmapRotated.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }

        val path = outputFile.path
        bitmapRotated.recycle()

        return path
    }

    override fun deleteImages() {
        val directory = File(context.filesDir, "onboarding")
        directory.mkdirs()
        // Removes the folder with every source, temp file and output in it.
        directory.deleteRecursively()
    }

    override fun getImageDirectory(): File {
        val directory = File(context.filesDir, "onboarding")
        directory.mkdirs()
        // Each call creates a new empty file with a generated name starting with temp and ending
        // in .jpg, inside the folder that saveImage reads from.
        return File.createTempFile(
            "temp",
            ".jpg",
            directory,
        )
    }

    /**
     * A new bitmap holding [source] turned by [degrees]; the caller recycles [source].
     */
    private fun rotateBitmap(source: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
