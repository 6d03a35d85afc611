/*
 * A static tile that inflates its layout and sets its title and message texts once in init. It has
 * no state and no methods, so nothing about it changes after construction.
 */
package sk.o2.radost.user.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sk.o2.base.util.ext.setTextRes
import sk.o2.radost.dashboard.R
import sk.o2.radost.base.R as BaseR

internal class SuspendDashboardProcessingTile(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
	init {
		View.inflate(this.context, R.layout.tile_suspend_processing, this)

		findViewById<TextView>(R.id.titleTextView).setTextRes(BaseR.string.processing_text)

		findViewById<TextView>(R.id.messageTextView).setTextRes(BaseR.string.dashboard_reload_after_suspend_message)
	}
}
