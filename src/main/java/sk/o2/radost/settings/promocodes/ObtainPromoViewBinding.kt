/*
 * Looks up the promo list screen's inset frame, toolbar and recycler view once, at construction;
 * if any id is missing from the inflated layout, construction fails.
 */
package sk.o2.radost.settings.promocodes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.view.InsetFrameLayout
import sk.o2.base.view.ViewBinding
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleToolbar

class ObtainPromoViewBinding(view: View) : ViewBinding {
    val insetFrame: InsetFrameLayout = view.findViewById(R.id.insetFrame)
    val toolbar: SimpleToolbar = view.findViewById(R.id.simpleToolbar)
    val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
}
