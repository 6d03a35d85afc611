package sk.o2.radost.base.ui.curvedviews

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The curved bar is drawn for its current size: after a second size change only the new curve shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class CurvedCenterProgressBarTest {

    @Test
    fun aNewSizeDrawsOnlyTheNewCurve() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val dp = context.resources.displayMetrics.density
        val bar = CurvedCenterProgressBar(context)
        val height = (21 * dp).toInt()
        bar.layout(0, 0, (400 * dp).toInt(), height)
        bar.layout(0, 0, (200 * dp).toInt(), height)

        val bitmap = Bitmap.createBitmap((200 * dp).toInt(), height, Bitmap.Config.ARGB_8888)
        bar.draw(Canvas(bitmap))

        // At 190dp the new line runs flat along the top; the old curve dipped to the bottom there.
        val x = (190 * dp).toInt()
        val belowTheLine = ((8 * dp).toInt() until height).filter { Color.alpha(bitmap.getPixel(x, it)) != 0 }
        assertEquals(emptyList<Int>(), belowTheLine)
    }
}
