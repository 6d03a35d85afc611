/*
 * Inflates the tariff inconsistency notification layout and exposes its title and message views,
 * leaving all text to the caller.
 */
package sk.o2.radost.user.dashboard.views.notifications

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import sk.o2.radost.dashboard.R

class TariffInconsistentNotificationView(context: Context) : ConstraintLayout(context) {
  val titleView: TextView
  val messageView: TextView

  init {
    inflate(context, R.layout.notification_tariff_inconsistent, this)
    titleView = findViewById(R.id.titleTextView)
    messageView = findViewById(R.id.messageTextView)
  }
}
