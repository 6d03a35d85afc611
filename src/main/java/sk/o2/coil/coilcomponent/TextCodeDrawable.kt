/*
 * A Drawable that reads its bounds' width and height when drawing, reports itself as translucent
 * and ignores any color filter.
 */
package sk.o2.coil.coilcomponent

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class TextCodeDrawable: Drawable() {
  override fun draw(canvas: Canvas) {
    val width = bounds.width()
    val height = bounds.height()

    TODO("Not yet implemented")
  }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)

    TODO("Not yet implemented")
  }

  override fun setAlpha(alpha: Int) {
    TODO("Not yet implemented")
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {

  }

  /**
   * TRANSLUCENT tells the framework that some pixels may be partly transparent, so content behind
   * the drawable must still be drawn.
   */
  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }
}
