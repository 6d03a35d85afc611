/*
 * Holds the list screen's views, each found by id under the given root view. It also builds a
 * RecyclerViewHeaderScrollHelper from the recycler view and the header view. All lookups run once,
 * when the binding is constructed.
 */
package sk.o2.radost.user.quasavel.list

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.R
import sk.o2.radost.base.ui.RecyclerViewHeaderScrollHelper
import sk.o2.radost.base.ui.SimpleToolbar

class QuasaVelViewBinding(view: View) : ViewBinding {

    val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
    val subtitle: TextView = view.findViewById(R.id.subtitle)
    val primaryButton: Button = view.findViewById(R.id.btn_primary)
    val hintText: TextView = view.findViewById(R.id.hint_text)
    val recyclerView: RecyclerView = view.findViewById(R.id.rv_call_blocker)
    val secondaryButton: Button = view.findViewById(R.id.btn_secondary)
    val tertiaryButton: Button = view.findViewById(R.id.btn_tertiary)
    val emptyState: View = view.findViewById(R.id.empty_state)
    val countLabel: TextView = view.findViewById(R.id.label_count)
    val statusLabel: TextView = view.findViewById(R.id.label_status)

    /**
     * The initializer reads recyclerView, so this property must stay declared below it. Kotlin
     * runs property initializers in order, and moving this one above would not compile.
     */
    val scrollHelper: RecyclerViewHeaderScrollHelper =
        RecyclerViewHeaderScrollHelper(
            recyclerView,
            view.findViewById(R.id.header)
        )
}
