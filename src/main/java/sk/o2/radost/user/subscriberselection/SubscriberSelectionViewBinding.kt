/*
 * Looks up the selection sheet's views in the dialog once, at construction, so the controller can
 * reach them as fields.
 */
package sk.o2.radost.user.subscriberselection

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.R

class SubscriberSelectionViewBinding(dialog: Dialog) : ViewBinding {
  /**
   * Every lookup runs when the binding is created, so the dialog's content must already hold these
   * ids by then.
   */
  val titleView: TextView = dialog.findViewById(R.id.toolbar_title)
  val recyclerView: RecyclerView = dialog.findViewById(R.id.subscriber_selection_recycler_view)
  val progressView: View = dialog.findViewById(R.id.subscriber_selection_progress)
  val subtitleView: TextView = dialog.findViewById(R.id.subscriber_selection_subtitle)
  val confirmButton: Button = dialog.findViewById(R.id.subscriber_selection_confirm)
}
