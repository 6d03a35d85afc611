package sk.o2.facereco.livenesscheck

import com.bribetra.dot.image.BgrRawImage
import com.bribetra.dot.image.BitmapFactory
import sk.o2.facereco.ImageBytes
import sk.o2.facereco.toImageBytes

/**
 * Converts each raw BGR frame to image bytes, keeping input order; an empty list gives an empty
 * list.
 */
private fun List<BgrRawImage>.toImageData(
    scale: Double,
    sizeLimit: Int,
): List<ImageBytes> =
    map { bgrRawImage ->
        BitmapFactory.a(bgrRawImage).toImageBytes(
            scale = scale,
            sizeLimit = sizeLimit,
        )
    }
