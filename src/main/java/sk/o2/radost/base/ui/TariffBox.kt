/*
 * LinearLayout subclass that carries a tintColor, starting at 0, and computes its area inside the
 * padding whenever its size changes.
 */
package sk.o2.radost.base.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout

class TariffBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var tintColor: Int = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // For example, w = 200 with padding of 10 gives a rectangle from 10 to 190.
        val rect = Rect(paddingLeft, paddingTop, w - paddingRight, h - paddingBottom)
        TODO()
    }

    fun setOnInfoClickListener(onClicked: () -> Unit) {
        TODO()
    }

}
