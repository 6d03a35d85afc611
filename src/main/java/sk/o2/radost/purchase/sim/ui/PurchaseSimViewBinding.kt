/*
 * Looks up the toolbar, title, text input, container and submit button from an inflated view, so
 * callers reach them as typed properties.
 */
package sk.o2.radost.purchase.sim.ui

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.SimpleToolbar

/**
 * All five lookups run once, at construction, so the view passed in must already hold these ids.
 */
class PurchaseSimViewBinding(view: View) : ViewBinding {
    val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
    val title: TextView = view.findViewById(R.id.title)
    val input: EditText = view.findViewById(R.id.input)
    val container: LinearLayout = view.findViewById(R.id.container)
    val submitButton: Button = view.findViewById(R.id.submit_button)
}
