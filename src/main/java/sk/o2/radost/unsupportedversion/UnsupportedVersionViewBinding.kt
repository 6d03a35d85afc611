/*
 * Looks up the unsupported-version layout's title, description and action button once, when built
 * from the inflated view, and holds them as typed fields.
 */
package sk.o2.radost.unsupportedversion

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.R

class UnsupportedVersionViewBinding(view: View) : ViewBinding {
    val titleView: TextView = view.findViewById(R.id.title_view)
    val descriptionView: TextView = view.findViewById(R.id.description_view)
    val actionButton: Button = view.findViewById(R.id.action_button)
}
