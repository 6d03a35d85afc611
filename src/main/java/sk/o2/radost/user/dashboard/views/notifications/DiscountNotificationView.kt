/*
 * Inflates the discount notification layout and exposes its title and message views, which callers
 * must fill because construction sets no text.
 */
package sk.o2.radost.user.dashboard.views.notifications

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sk.o2.radost.dashboard.R

class DiscountNotificationView(context: Context) : ConstraintLayout(context) {
  val titleView: TextView
  val messageView: TextView

  init {
    inflate(context, R.layout.notification_discount, this)
    titleView = findViewById(R.id.titleTextView)
    messageView = findViewById(R.id.messageTextView)
  }
}
