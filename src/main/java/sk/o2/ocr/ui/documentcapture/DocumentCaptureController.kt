/*
 * Turns a camera frame into bytes: a single-plane frame is returned as its raw buffer contents,
 * while a three-plane frame is packed into one NV21 buffer and compressed to JPEG at quality 100.
 */
package sk.o2.ocr.ui.documentcapture

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

fun ImageProxy.toJpeg(): ByteArray {
    val planes = this.planes
    if (planes.size == 1) {
        val buffer = this.planes[0].buffer
        // Rewinding starts the copy at byte zero, so the whole buffer up to its capacity is read.
        buffer.rewind()
        val array = ByteArray(buffer.capacity())
        buffer.get(array)
        return array
    } else {
        val yBuffer = this.planes[0].buffer
        val uBuffer = this.planes[1].buffer
        val vBuffer = this.planes[2].buffer

        val ySize = yBuffer.capacity()
        // Create an array to hold the full-sized Y, U, and V data
        val nv21 = ByteBuffer.allocate(
                yBuffer.capacity() + uBuffer.capacity() + vBuffer.capacity()
        )

        nv21.put(yBuffer) // Copy Y data
        // V is written before U because NV21 stores each chroma pair V first.
        nv21.put(vBuffer) // Copy V data
        nv21.put(uBuffer)

        // Create YuvImage and compress:
        val yuvImage = YuvImage(
                nv21.array(), ImageFormat.NV21, this.planes[0].rowStride,
                ySize / this.planes[0].rowStride,
                null
        )
        val outputStream = ByteArrayOutputStream()
        // The region spans row stride by Y size over stride; for example, stride 640 and 307200 Y
        // bytes give 640x480.
        yuvImage.compressToJpeg(
                Rect(0, 0, this.planes[0].rowStride, ySize / this.planes[0].rowStride), 100,
                outputStream
        )
        return outputStream.toByteArray()
    }
}
