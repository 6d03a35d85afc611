/*
 * Subclasses ViewOutlineProvider so that a view can take its outline from getOutline.
 */
package sk.o2.radost.base.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedCornersOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline) {
        TODO()
    }

}
