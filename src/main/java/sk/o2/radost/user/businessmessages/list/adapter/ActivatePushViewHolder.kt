/*
 * View holder for the activate-push row. The button click listener is attached once at
 * construction and forwards to the adapter's ClickListener, so rebinding the holder never adds
 * another listener.
 */
package sk.o2.radost.user.businessmessages.list.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.radost.user.businessmessages.R

internal class ActivatePushViewHolder(
    view: View,
    clickListener: BusinessMessagesAdapter.ClickListener,
) : RecyclerView.ViewHolder(view) {

  val titleTextView: TextView = view.findViewById(R.id.textView)
  val button: Button = view.findViewById<Button>(R.id.button).apply {
    setOnClickListener { clickListener.onTryActivateNotificationsClick() }
  }
}
