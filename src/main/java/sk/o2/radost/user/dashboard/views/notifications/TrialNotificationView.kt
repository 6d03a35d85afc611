/*
 * Shows a trial notice with an action button whose label is set during construction; callers fill
 * the message view and attach the tap handler.
 */
package sk.o2.radost.user.dashboard.views.notifications

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sk.o2.base.util.ext.setTextFromResource
import sk.o2.radost.dashboard.R

class TrialNotificationView(context: Context) : ConstraintLayout(context) {
  val messageView: TextView
  val actionButton: TextView

  init {
    inflate(context, R.layout.notification_trial, this)
    messageView = findViewById(R.id.messageTextView)
    actionButton = findViewById(R.id.actionButton)
    actionButton.setTextFromResource(sk.o2.radost.base.R.string.change_button)
  }

  /**
   * Setting a new listener replaces any earlier one, and block gets no arguments, so it must
   * capture whatever state it needs.
   */
  fun setClickListener(block: () -> Unit) {
    actionButton.setOnClickListener { block() }
  }
}
