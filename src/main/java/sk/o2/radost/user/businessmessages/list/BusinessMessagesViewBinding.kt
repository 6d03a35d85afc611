/*
 * Gives the business messages list screen typed access to its views, looking each one up by ID
 * once at construction. It exposes the toolbar, the list, the empty-state views and six Chip
 * views.
 */
package sk.o2.radost.user.businessmessages.list

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.RecyclerViewHeaderScrollHelper
import sk.o2.radost.base.ui.SimpleToolbar
import sk.o2.radost.user.businessmessages.R

internal class BusinessMessagesViewBinding(view: View) : ViewBinding {

  val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
  /**
   * Kept private because its only use is building headerScrollHelper below.
   */
  private val toolbarContainer: LinearLayout = view.findViewById(R.id.toolbarContainer)
  val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
  val emptyView: View = view.findViewById(R.id.emptyView)
  val emptyTitleTextView: TextView = view.findViewById(R.id.emptyTitleTextView)
  val emptySubtitleTextView: TextView = view.findViewById(R.id.emptySubtitleTextView)

  val chipsContainer: ViewGroup = view.findViewById(R.id.chipsContainer)
  val providerChip: Chip = view.findViewById(R.id.providerChip)
  val usageChip: Chip = view.findViewById(R.id.usageChip)
  val paymentChip: Chip = view.findViewById(R.id.paymentChip)
  val codeChip: Chip = view.findViewById(R.id.codeChip)
  val orderChip: Chip = view.findViewById(R.id.orderChip)
  val newsChip: Chip = view.findViewById(R.id.newsChip)

  /**
   * Property initializers run in declaration order, so this must stay below recyclerView and
   * toolbarContainer; moved above them, it would receive unassigned (null) references.
   */
  val headerScrollHelper = RecyclerViewHeaderScrollHelper(recyclerView, toolbarContainer)
}
