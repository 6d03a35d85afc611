/*
 * Shows a debt amount in euros, a message built from a tariff's data label and fee, and an action
 * button whose click runs a block supplied by the caller. The first init inflates the layout
 * before the view properties look up their children. The second init sets the title once those
 * children exist. Callers fill the tile through the three setters, which are independent of each
 * other.
 */
package sk.o2.radost.user.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import sk.o2.base.util.ext.setTextRes
import sk.o2.formatter.PriceFormatter
import sk.o2.formatter.priceDecimalFormat
import sk.o2.formatter.toPriceText
import sk.o2.radost.dashboard.R
import sk.o2.radost.tariff.RadostTariff
import sk.o2.text.Texts
import sk.o2.radost.base.R as BaseR

internal class SuspendDashboardTile(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

	init {
		View.inflate(this.context, R.layout.tile_suspend, this)
	}

	private val usage: TextView = findViewById(R.id.usageTextView)
	private val symbol: TextView = findViewById(R.id.symbolTextView)
	private val message: TextView = findViewById(R.id.messageTextView)
	private val actionButton: MaterialButton = findViewById(R.id.actionButton)

	init {
		findViewById<TextView>(R.id.titleTextView).setTextRes(BaseR.string.dashboard_suspend_tile_title)
	}

	/**
	 * Replaces any listener previously set on the action button with one that calls block.
	 */
	fun setClickListener(block: (() -> Unit)) {
		View.OnClickListener {
			block()
		}.also {
			actionButton.setOnClickListener(it)
		}
	}

	fun setDebtAmount(amount: Double) {
		val price = PriceFormatter.format(amount, true).value
		usage.text = price
		symbol.text = "\u20ac"
	}

	fun setTariffDetail(tariff: RadostTariff?) {
		if (tariff != null) {
			val fee = tariff.fee().run {
				// The !! throws if the formatter returns null.
				priceDecimalFormat.format(this)!!
			}.toPriceText(true)
			// Every infinity sign in the data label is replaced with the letter o before the label
			// goes into the message.
			message.text = Texts.stringWithArgs(
				BaseR.string.dashboard_suspend_tile_message,
				tariff.dataLabel().replace("\u221e", "o"),
				fee
			)
		} else {
			// Without a tariff, both message arguments are empty strings, so the same template is
			// still formatted.
			message.text = Texts.stringWithArgs(BaseR.string.dashboard_suspend_tile_message, "", "")
		}
	}
}
