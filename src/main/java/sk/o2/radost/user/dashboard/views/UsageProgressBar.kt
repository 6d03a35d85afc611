/*
 * A horizontal bar that fills a 0 to 100 percent share of its padded width with one colour, drawn
 * over a rounded background in another colour. Both colours and the starting progress come from
 * styleable attributes; setProgress checks the range and redraws. onSizeChanged stores the padded
 * width and height that drawingRect and progressRect read, and it updates the outline rectangle.
 * Measuring asks for a 14dp square unless the parent dictates sizes.
 */
package sk.o2.radost.user.dashboard.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.Px
import kotlin.math.min
import sk.o2.radost.base.R
import sk.o2.radost.base.ui.RoundedCornersOutlineProvider

class UsageProgressBar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : View(context, attrs, 0, 0) {

	private val backgroundPaint: Paint
	private val progressPaint: Paint
	private val cornersOutlineProvider: RoundedCornersOutlineProvider

	/**
	 * Percent filled; setProgress only accepts values from 0 to 100.
	 */
	private var progress: Int = 0

	companion object {
		private const val DEFAULT_SIZE_DP = 14f

		private const val CORNER_RADIUS_DP = 7f
	}

	init {
		// At this point width and height are still 0, so the outline starts as an empty rectangle
		// at the padding origin and only gets its real size in onSizeChanged.
		val rect = Rect()
		drawingRect.roundOut(rect)
		cornersOutlineProvider = RoundedCornersOutlineProvider().apply {
			this.rect = rect
			radius = cornerRadius
		}
		outlineProvider = cornersOutlineProvider

		// The typed array is recycled in finally even if reading a colour fails.
		val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressBar, 0, 0)
		try {
			val progressColor =
				array.getColor(R.styleable.ProgressBar_progressColor, context.getColor(R.color.o2_blue_2))
			val progressBackgroundColor = array.getColor(
				R.styleable.ProgressBar_progressBackgroundColor,
				context.getColor(R.color.o2_light_gray_4)
			)
			progress = array.getInt(R.styleable.ProgressBar_progressValue, 0)

			backgroundPaint = Paint().apply {
				isAntiAlias = true
				color = progressBackgroundColor
				style = Paint.Style.FILL
			}
			progressPaint = Paint().apply {
				isAntiAlias = true
				color = progressColor
				style = Paint.Style.FILL
			}
		} finally {
			array.recycle()
		}
	}

	/**
	 * Throws for values outside 0 to 100. Otherwise it invalidates the view so onDraw repaints the
	 * fill.
	 */
	fun setProgress(progress: Int) {
		if (progress < 0 || progress > 100) {
			throw IllegalStateException("The progress value must be between 0 and 100")
		}
		this.progress = progress
		invalidate()
	}

	@Px
	private var width = 0f

	@Px
	private var height = 0f

	/**
	 * Recomputed from 7dp on each access. At density 2 this is 14px, half of the 28px default
	 * height, so the default bar has fully round ends.
	 */
	@Px
	val cornerRadius: Float
		get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP, resources.displayMetrics)

	@Px
	val defaultSize: Int
		get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP, resources.displayMetrics).toInt()

	/**
	 * Draws the whole rounded background first. It then clips to progressRect and draws the same
	 * rounded shape in the progress colour, so the fill keeps its rounded left end and is cut
	 * straight at the progress edge.
	 */
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		canvas.drawRoundRect(
			drawingRect,
			cornerRadius,
			cornerRadius,
			backgroundPaint
		)

		canvas.run {
			clipRect(progressRect)

			drawRoundRect(
				drawingRect,
				cornerRadius,
				cornerRadius,
				progressPaint
			)
		}
	}

	/**
	 * Uses the exact size when the parent demands one, caps the 14dp default at the limit under
	 * AT_MOST, and otherwise uses the default. At density 3 the default is 42px, so AT_MOST 30
	 * gives 30 and EXACTLY 300 gives 300.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val desiredWidth = defaultSize
		val desiredHeight = defaultSize

		val widthMode = MeasureSpec.getMode(widthMeasureSpec)
		val widthSize = MeasureSpec.getSize(widthMeasureSpec)
		val heightMode = MeasureSpec.getMode(heightMeasureSpec)
		val heightSize = MeasureSpec.getSize(heightMeasureSpec)

		val width = when (widthMode) {
			MeasureSpec.EXACTLY -> {
				widthSize
			}
			MeasureSpec.AT_MOST -> {
				min(desiredWidth, widthSize)
			}
			else -> desiredWidth
		}

		val height = when (heightMode) {
			MeasureSpec.EXACTLY -> {
				heightSize
			}
			MeasureSpec.AT_MOST -> {
				min(desiredHeight, heightSize)
			}
			else -> desiredHeight
		}
		setMeasuredDimension(width, height)
	}

	/**
	 * Inside this class, width and height name these padded sizes, not the view's full size. For
	 * example, w 200 with 8px padding on each side gives width 184.
	 */
	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		width = w - (paddingLeft + paddingRight).toFloat()
		height = h - (paddingTop + paddingBottom).toFloat()

		val rect = Rect().run {
			drawingRect.roundOut(this)
			this
		}
		// Gives the outline provider a fresh rounded-out rectangle so the outline matches the new
		// drawing area.
		cornersOutlineProvider.rect = rect
	}

	/**
	 * Built anew on each access from the padding and the stored padded sizes.
	 */
	private val drawingRect: RectF
		get() = RectF(
				paddingLeft.toFloat(),
				paddingTop.toFloat(),
				(paddingLeft + width),
				(paddingTop + height)
		)

	/**
	 * Same as drawingRect, but the right edge sits at the progressScale fraction of the width;
	 * progress 25 on width 184 ends at paddingLeft + 46.
	 */
	private val progressRect: RectF
		get() = RectF(
			paddingLeft.toFloat(),
			paddingTop.toFloat(),
			(paddingLeft + (width * progressScale)),
			(paddingTop + height)
		)

	/**
	 * Divides by the float 100f, so 25 gives 0.25 rather than truncating to 0.
	 */
	private val progressScale: Float
		get() = progress / 100f
}
