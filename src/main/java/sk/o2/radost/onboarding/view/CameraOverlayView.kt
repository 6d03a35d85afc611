package sk.o2.radost.onboarding.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import sk.o2.base.android.dp
import sk.o2.base.android.themeAttrValueInt
import sk.o2.radost.R

/**
 * A view that darkens everything except for the rounded view finder rectangle that is presented
 * to the user.
 */
class CameraOverlayView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

  /** Size of the overlay and the position of its view finder. */
  var overlayProperties = CameraOverlayProperties(0f, 0f, RectF(0f, 0f, 0f, 0f))
    private set

  private val backgroundPaint =
    Paint().apply { color = context.themeAttrValueInt(R.attr.cameraViewFinderOverlay) }

  val strokePaint =
    Paint().apply {
      color = context.themeAttrValueInt(R.attr.cameraViewFinderStroke)
      style = Paint.Style.STROKE
      isAntiAlias = true
      strokeWidth = resources.dp(2f)
    }

  private val clearPaint =
    Paint().apply {
      // Same width as the outline, so the cleared stroke removes the darkening under the whole
      // outline band.
      strokeWidth = strokePaint.strokeWidth
      xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

  private val cornerRadius = resources.dp(15f)

  private var viewFinderRect = RectF(0f, 0f, 0f, 0f)

  init {
    // Draws into an offscreen software layer so the CLEAR xfermode erases only this view's pixels
    // and the camera shows through the viewfinder.
    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Darken around the viewfinder
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

    // Clear the viewfinder
    with(clearPaint) {
      style = Paint.Style.FILL
      canvas.drawRoundRect(viewFinderRect, cornerRadius, cornerRadius, this)
      // The stroke pass also clears the half of the band outside the rect, so the outline never
      // sits on darkened pixels.
      style = Paint.Style.STROKE
      canvas.drawRoundRect(viewFinderRect, cornerRadius, cornerRadius, this)
    }

    // Outline the viewfinder
    canvas.drawRoundRect(viewFinderRect, cornerRadius, cornerRadius, strokePaint)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    val horizontalMargin = resources.getDimension(R.dimen.camera_viewfinder_square_length)
    val width = w.toFloat()
    val height = h.toFloat()
    val viewFinderHeight = resources.dp(160f)
    val centerX = width / 2f
    val centerY = height / 2f
    // The viewfinder is centered, spans the width minus the margins and has a fixed height
    val halfWidth = (width - horizontalMargin * 2f) / 2f
    val halfHeight = viewFinderHeight / 2f
    viewFinderRect =
      RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight)

    overlayProperties =
      CameraOverlayProperties(width = width, height = height, viewFinderRect = viewFinderRect)
  }
}
