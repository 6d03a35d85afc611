/*
 * Shows a termination notice: construction inflates the layout and sets the fixed title, and
 * setTerminationTimestamp then fills the message with a date.
 */
package sk.o2.radost.user.dashboard.views.notifications

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import sk.o2.base.util.ext.setTextFromResource
import sk.o2.formatter.formatDate
import sk.o2.radost.dashboard.R
import sk.o2.text.Texts

class TerminationNotificationView(context: Context) : LinearLayout(context) {
  val messageView: TextView

  init {
    inflate(context, R.layout.notification_termination, this)
    val titleTextView = findViewById<TextView>(R.id.titleTextView)
    messageView = findViewById(R.id.messageTextView)
    titleTextView.setTextFromResource(sk.o2.radost.base.R.string.dashboard_alert_termination_title)
  }

  /**
   * Each call overwrites the whole message, passing timestamp through formatDate with the style
   * argument 7 and inserting the result into the termination message string.
   */
  fun setTerminationTimestamp(timestamp: Long) {
    messageView.text = Texts.format(sk.o2.radost.base.R.string.dashboard_alert_termination_message, formatDate(7, timestamp))
  }
}
