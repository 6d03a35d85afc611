/*
 * Looks up the toolbar's back button, logo and progress bar by id once, at construction, and holds
 * them for CurvedCenterProgressToolbar. The layout must already be inflated.
 */
package sk.o2.radost.base.ui.curvedviews

import android.widget.ImageView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.R

internal class ProgressToolbarViewBinding(toolbar: CurvedCenterProgressToolbar) : ViewBinding {
    val backButton: ImageView = toolbar.findViewById(R.id.backButton)
    val logoView: ImageView = toolbar.findViewById(R.id.logoView)
    val progressBar: CurvedCenterProgressBar = toolbar.findViewById(R.id.progressBar)
}
