/*
 * Looks up a dialog's title and recycler view once, so the dialog's content must be set first for
 * both ids to resolve.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.ui.ViewBinding

class CountriesDialogBinding(dialog: Dialog) : ViewBinding {

    val titleView: TextView = dialog.findViewById(R.id.title)
    val recyclerView: RecyclerView = dialog.findViewById(R.id.recyclerView)
}
