package sk.o2.facereco

import com.bribetra.dot.image.BgrRawImage
import dev.zacsweers.metro.Inject

/**
 * Frames for the test builds' "dummy" capture, which skips the camera: one plain grey frame for
 * each segment of the liveness path.
 */
@Inject
class FaceRecoImageDummyProvider {
    fun segmentImages(count: Int): List<BgrRawImage> =
        List(count) { BgrRawImage(WIDTH, HEIGHT, ByteArray(WIDTH * HEIGHT * 3) { GREY }) }

    private companion object {
        const val WIDTH = 48
        const val HEIGHT = 64
        const val GREY = 0x80.toByte()
    }
}
