/*
 * Holds the title TextView, found by id inside an already inflated AboutAppRowView.
 */
package sk.o2.radost.base.ui

import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.R

internal class AboutAppRowViewBinding(view: AboutAppRowView) : ViewBinding {
	val title: TextView = view.findViewById(R.id.title)
}
