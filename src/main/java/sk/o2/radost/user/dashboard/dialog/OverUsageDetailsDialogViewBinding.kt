/*
 * Looks up the views of a bottom-sheet dialog once, in the constructor, and keeps them as fields
 * so callers skip repeated findViewById calls. The dialog's views must therefore exist when the
 * binding is created. The error title, message and secondary button are searched only inside
 * errorView, which keeps them apart from the content views that reuse the same ids.
 */
package sk.o2.radost.user.dashboard.dialog

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.util.LinkedHashMap
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.dashboard.R
import sk.o2.radost.user.payment.Debt

class OverUsageDetailsDialogViewBinding(dialog: Dialog) : ViewBinding {
    /**
     * The Material library's bottom-sheet container, not a view from this module's layout.
     */
    val bottomSheet: ViewGroup = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)

    val rootView: ViewGroup = dialog.findViewById(R.id.rootView)

    val progressBar: View = dialog.findViewById(R.id.progressBar)
    val errorView: View = dialog.findViewById(R.id.errorView)
    /**
     * Scoped to errorView, so a titleTextView outside the error view is never picked here.
     */
    val errorTitle: TextView = errorView.findViewById(R.id.titleTextView)
    val errorMessage: TextView = errorView.findViewById(R.id.messageTextView)
    val secondaryButton: View = errorView.findViewById(R.id.secondaryPositiveButton)
    val contentView: ViewGroup = dialog.findViewById(R.id.contentView)
    /**
     * Dialog-wide lookup of the same id that errorTitle resolves inside errorView.
     */
    val title: TextView = dialog.findViewById(R.id.titleTextView)
    val usageText: TextView = dialog.findViewById(R.id.usageTextView)
    val symbolText: TextView = dialog.findViewById(R.id.symbolTextView)
    val message: TextView = dialog.findViewById(R.id.messageTextView)
    val warningMessage: TextView = dialog.findViewById(R.id.warningMessageTextView)
    val payButton: Button = dialog.findViewById(R.id.payButton)

    val detailsContainer: LinearLayout = dialog.findViewById(R.id.detailsContainer)
    /**
     * Starts empty and keeps keys in insertion order, one tile per debt detail category.
     */
    val tilesByCategory = LinkedHashMap<Debt.Detail.Category, ViewGroup>()
}
