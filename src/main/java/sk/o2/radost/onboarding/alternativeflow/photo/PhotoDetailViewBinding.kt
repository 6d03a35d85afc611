/*
 * Looks up the toolbar and photo view once, when the binding is built; a missing id makes
 * construction throw, since both properties are non-null.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleToolbar

class PhotoDetailViewBinding(view: View) : ViewBinding {

    val toolbar: SimpleToolbar = view.findViewById(R.id.detail_toolbar)

    val photoView: PhotoView = view.findViewById(R.id.photo_view)
}
