/*
 * Builds the dashboard card for a failed automatic payment: construction inflates the debt layout,
 * caches its views and fills the fixed title and pay-button text, then callers supply the amount
 * through setDebtAmount and the tap handler through setClickListener.
 */
package sk.o2.radost.user.dashboard.views.notifications

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sk.o2.base.util.ext.setTextFromResource
import sk.o2.formatter.PriceFormatter
import sk.o2.radost.dashboard.R

class DebtNotificationView(context: Context) : ConstraintLayout(context) {
  val paymentValueTextView: TextView
  val currencySymbolTextView: TextView
  val actionButton: TextView

  init {
    inflate(context, R.layout.notification_debt, this)
    val titleTextView = findViewById<TextView>(R.id.titleTextView)
    paymentValueTextView = findViewById(R.id.paymentValueTextView)
    currencySymbolTextView = findViewById(R.id.currencySymbolTextView)
    actionButton = findViewById(R.id.actionButton)

    titleTextView.setTextFromResource(sk.o2.radost.base.R.string.dashboard_alert_automatic_payment_failed_title)
    actionButton.setTextFromResource(sk.o2.radost.base.R.string.pay_button)
  }

  fun setClickListener(block: () -> Unit) {
    actionButton.setOnClickListener { block() }
  }

  /**
   * Only the number comes from PriceFormatter, called with true as its second argument; the
   * currency view always receives a literal euro sign, whatever the formatter would add.
   */
  fun setDebtAmount(debtAmount: Double) {
    paymentValueTextView.text = PriceFormatter.format(debtAmount, true).text
    currencySymbolTextView.text = "€"
  }
}
