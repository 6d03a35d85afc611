/*
 * Draws a thin stroke that runs flat along the top and dips into a smooth curve around the
 * horizontal centre. A second colour fills it from the left according to a 0–100 progress value.
 * Colours, stroke width and starting progress are read from XML attributes in init. onSizeChanged
 * rebuilds the shared path from the current size and padding. onDraw strokes that path twice: once
 * fully in the track colour, then again in the progress colour, clipped to a rectangle whose width
 * scales with progress. setProgress only changes the value and requests a redraw, so the path is
 * not rebuilt.
 */
package sk.o2.radost.base.ui.curvedviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.min
import sk.o2.base.android.dp
import sk.o2.radost.base.R

class CurvedCenterProgressBar @JvmOverloads constructor(context: Context,
                              attrs: AttributeSet? = null,
                              defStyleAttr: Int = 0,
                              defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val backgroundPaint: Paint
    private val progressPaint: Paint
    private var progress: Int = 0
    /**
     * Stroke width in dp, converted to pixels wherever it is used. It must be read from the
     * attributes before the paints are created, because createPaint bakes it into each Paint.
     */
    private var strokeWidthDp = 4f
    /**
     * Built in onSizeChanged and reused by every onDraw; it stays empty until the view has been
     * sized.
     */
    private val path = Path()
    /**
     * Size of the area the stroke's centre line may occupy: view size minus padding minus one
     * stroke width. This leaves half a stroke on each side for the round caps.
     */
    private var drawableWidth = 0f
    private var drawableHeight= 0f

    init {
        // Attribute indices: 0 background color, 1 progress color, 2 stroke width, 3 progress
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CurvedCenterProgressBar, 0, 0)
        try {
            val progressColor = attributes.getColor(R.styleable.CurvedCenterProgressBar_curveProgressColor, context.getColor(R.color.ds_black))
            val backgroundColor = attributes.getColor(R.styleable.CurvedCenterProgressBar_curveBackgroundColor, context.getColor(R.color.curved_progress_track))
            progress = attributes.getInt(R.styleable.CurvedCenterProgressBar_progress, DEFAULT_PROGRESS)
            strokeWidthDp = attributes.getFloat(R.styleable.CurvedCenterProgressBar_curveStrokeWidth, 4f)
            // The paints are created only after strokeWidthDp has been read, so they use the
            // attribute's width rather than the 4dp default.
            backgroundPaint = createPaint(backgroundColor)
            progressPaint = createPaint(progressColor)
        } finally {
            // Recycled in finally so the TypedArray is released even if one of the reads throws.
            attributes.recycle()
        }
    }

    /**
     * Calculates rectangle for clipping the progress part of the progress bar.
     * In drawing logic first, a background line is drawn,
     * then foreground line is draw only inside given clipping rectangle.
     */
    private fun getClippingRect() = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            paddingLeft + (drawableWidth + strokeWidthDp.dpToPx()) * getProgressScale(),
            paddingTop + drawableHeight + strokeWidthDp.dpToPx()
    )

    /**
     * Scale represents the progress value in the 0-1.0 range
     * */
    private fun getProgressScale(): Float = progress / 100f

    /**
     * The drawing box is inset from the padding by half a stroke. For example, with a 4dp stroke
     * and no padding, drawing starts at 2dp,2dp.
     */
    private fun getDrawingLeft() = paddingLeft + strokeWidthDp.dpToPx()/2
    private fun getDrawingTop() = paddingTop + strokeWidthDp.dpToPx()/2
    private fun getDrawingRight() = getDrawingLeft() + drawableWidth
    private fun getDrawingBottom() = getDrawingTop() + drawableHeight

    /**
     * The curve's lowest point is the horizontal centre on the drawing bottom. Its start and end
     * sit 80dp either side of centre on the top line, whatever the view width.
     */
    private fun getCurveCenterPoint() = PointF(getDrawingLeft() + drawableWidth / 2, getDrawingBottom())
    private fun getCurveStartPoint() = PointF(getCurveCenterPoint().x - 80f.dpToPx(), getDrawingTop())
    private fun getCurveEndPoint() = PointF(getCurveCenterPoint().x + 80f.dpToPx(), getDrawingTop())

    /**
     * Only 0..100 is accepted; any other value throws IllegalStateException via error() and keeps
     * the old value. A valid value just invalidates, because the clip rectangle is recomputed on
     * every onDraw.
     */
    fun setProgress(progressValue: Int) {
        if (progressValue in 0..100) {
            progress = progressValue
            invalidate()
        } else {
            error("The progress value must be between 0 and 100")
        }
    }

    private fun createPaint(color: Int): Paint = Paint().apply {
        isAntiAlias = true
        this.color = color
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = strokeWidthDp.dpToPx()
    }

    /**
     * Both helpers convert through resources.dp; the Int form truncates toward zero.
     */
    private fun Float.dpToPxInt() = resources.dp(this).toInt()

    private fun Float.dpToPx() = resources.dp(this)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredHeight =
                when (MeasureSpec.getMode(heightMeasureSpec)) {
                    // AT_MOST caps the size at the 21dp/80dp defaults, EXACTLY takes the parent's
                    // size, and UNSPECIFIED falls back to the defaults.
                    MeasureSpec.AT_MOST -> min(21f.dpToPxInt(), MeasureSpec.getSize(heightMeasureSpec))
                    MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
                    else -> 21f.dpToPxInt()
                }
        val measuredWidth =
                when (MeasureSpec.getMode(widthMeasureSpec)) {
                    MeasureSpec.AT_MOST -> min(80f.dpToPxInt(), MeasureSpec.getSize(widthMeasureSpec))
                    MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
                    else -> 80f.dpToPxInt()
                }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.apply {
            drawPath(path, backgroundPaint)
            // The clip is applied after the track is drawn, so the track stays full width.
            // Example: progress 50 at the default 80dp width with no padding gives a clip right
            // edge of (76dp + 4dp) × 0.5 = 40dp, half the view.
            clipRect(getClippingRect())
            drawPath(path, progressPaint)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        drawableWidth = (width - (paddingLeft + paddingRight))-strokeWidthDp.dpToPx()
        drawableHeight = (height - (paddingTop + paddingBottom))-strokeWidthDp.dpToPx()

        // Fractions of the fixed 80dp width that place the Bézier points. 0.26 offsets the
        // shoulder control points (20.8dp), 0.04 offsets the points around the centre (3.2dp), and
        // 0.4 puts the shoulders 32dp from centre.
        val pathCenterCurveOffset = 0.04f
        val pathStartControlOffset = 0.26f
        val verticalEndOffset = 0.4f
        // These locals shadow the parameters and are fixed at 80dp and 21dp, so the shape of the
        // dip does not scale with the view's size.
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, context.resources.displayMetrics)
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21f, context.resources.displayMetrics)
        val pathStrokeRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthDp, context.resources.displayMetrics)
        val csCenterPoint = getCurveCenterPoint()
        val csStartPoint = getCurveStartPoint()
        val csEndPoint = getCurveEndPoint()

        // Shoulder height is top − stroke + (21dp + stroke) / 2. With a 4dp stroke that is 8.5dp
        // below the top line.
        val csEndBottomY = csEndPoint.y - pathStrokeRadius + (height + pathStrokeRadius) * 0.5f
        val csStartBottomY = csStartPoint.y - pathStrokeRadius + (height + pathStrokeRadius) * 0.5f

        val csEndBottomPoint= PointF(csCenterPoint.x + width * verticalEndOffset, csEndBottomY)
        val csStartBottomPoint= PointF(csCenterPoint.x - width * verticalEndOffset, csStartBottomY)

        // Four cubic segments: top to left shoulder, down to the bottom centre, up to the right
        // shoulder, then up to the top. Control points share y with the start, centre and end, so
        // the tangents there are horizontal.
        val curvePoints = listOf(
                Triple(
                        PointF(csStartPoint.x + width * pathStartControlOffset, csStartPoint.y),
                        PointF(csStartBottomPoint.x - width * pathStartControlOffset, csStartPoint.y),
                        csStartBottomPoint
                ),
                Triple(
                        PointF(csStartBottomPoint.x + width * pathStartControlOffset, csCenterPoint.y),
                        PointF(csCenterPoint.x - width * pathCenterCurveOffset, csCenterPoint.y),
                        csCenterPoint
                ),
                Triple(
                        PointF(csCenterPoint.x + width * pathCenterCurveOffset, csCenterPoint.y),
                        PointF(csEndBottomPoint.x - width * pathStartControlOffset, csCenterPoint.y),
                        csEndBottomPoint
                ),
                Triple(
                        PointF(csEndBottomPoint.x + width * pathStartControlOffset, csEndPoint.y),
                        PointF(csEndPoint.x - width * pathStartControlOffset, csEndPoint.y),
                        csEndPoint
                )
        )
        // A flat line runs along the top from the left edge to the curve start, then the dip, then
        // a flat line to the right edge; the path of an earlier size is dropped first.
        path.apply {
            reset()
            moveTo(getDrawingLeft(), getDrawingTop())
            lineTo(getCurveStartPoint().x, getCurveStartPoint().y)
            curvePoints.forEach {
                cubicTo(it.first.x, it.first.y, it.second.x, it.second.y, it.third.x, it.third.y)
            }
            lineTo(getDrawingRight(), getDrawingTop())
        }
    }

    companion object {
        /**
         * Progress used when the XML attribute is absent.
         */
        const val DEFAULT_PROGRESS = 0
    }
}
