/*
 * Inflates the planned yearly subscription layout and sets its fixed title from a string resource
 * during construction. Only the message view is kept as a field, so callers supply the message
 * text.
 */
package sk.o2.radost.user.dashboard.views.notifications

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import sk.o2.base.util.ext.setTextFromResource
import sk.o2.radost.dashboard.R

class PlannedYearlySubscriptionNotificationView(context: Context) : LinearLayout(context) {
  val messageView: TextView

  init {
    inflate(context, R.layout.notification_planned_yearly_subscription, this)
    val titleTextView = findViewById<TextView>(R.id.titleTextView)
    messageView = findViewById(R.id.messageTextView)
    titleTextView.setTextFromResource(sk.o2.radost.base.R.string.dashboard_alert_planned_yearly_subscription_title)
  }
}
