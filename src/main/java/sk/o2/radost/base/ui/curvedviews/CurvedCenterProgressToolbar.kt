/*
 * Toolbar that inflates its own layout containing a back button, a logo and a
 * CurvedCenterProgressBar. It then applies an XML colour as the back button's tint and an XML
 * progress value to the bar. Callers attach the back and logo click handlers afterwards.
 */
package sk.o2.radost.base.ui.curvedviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import sk.o2.radost.base.R

class CurvedCenterProgressToolbar @JvmOverloads constructor(context: Context,
                                  attrs: AttributeSet? = null,
                                  defStyleAttr: Int = 0
): Toolbar(context, attrs, defStyleAttr) {

    private val binding:ProgressToolbarViewBinding

    init {
        inflate(context, R.layout.curved_center_progress_toolbar, this)
        // The binding looks the views up in the inflated layout, so it must come after inflate.
        binding = ProgressToolbarViewBinding(this)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.CurvedCenterProgressToolbar, 0, 0)
        val color: Int
        val progress: Int
        try {
            color = attributes.getColor(R.styleable.CurvedCenterProgressToolbar_backgroundCurveBackgroundColor, context.getColor(R.color.ds_black))
            progress = attributes.getInt(R.styleable.CurvedCenterProgressToolbar_progress, DEFAULT_PROGRESS)
        } finally {
            attributes.recycle()
        }
        binding.backButton.imageTintList = ColorStateList.valueOf(color)
        // Goes through setProgress, so a progress attribute outside 0..100 throws while the
        // toolbar is being inflated.
        binding.progressBar.setProgress(progress)
    }

    /**
     * If the back behavior is set to null, then back button is hidden and can't be clicked
     * */
    fun setOnBackBehavior(onBackClicked: (() -> Unit)?){
        binding.backButton.isVisible = onBackClicked != null
        // Each call replaces the previous listener. The lambda captures the nullable handler and
        // calls it only when it is non-null.
        binding.backButton.setOnClickListener { onBackClicked?.invoke() }
    }

    fun setOnLogoClick(onLogoClicked: () -> Unit){
        // Replaces any logo listener set earlier.
        binding.logoView.setOnClickListener { onLogoClicked() }
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }
}
