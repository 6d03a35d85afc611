/*
 * Collects the typed views of a screen with a curved progress toolbar, title, subtitle and
 * description texts, and primary, secondary and tertiary buttons. Each lookup runs once, when the
 * binding is built.
 */
package sk.o2.radost.awaitmsisdn

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar

class AwaitMsisdnViewBinding(view: View) : ViewBinding {

    val toolbar: CurvedCenterProgressToolbar = view.findViewById(R.id.toolbar)
    val titleView: TextView = view.findViewById(R.id.title)
    val subtitleView: TextView = view.findViewById(R.id.subtitle)
    val descriptionView: TextView = view.findViewById(R.id.description)
    val primaryButton: Button = view.findViewById(R.id.primaryButton)
    val secondaryButton: Button = view.findViewById(R.id.secondaryButton)
    val tertiaryButton: Button = view.findViewById(R.id.tertiaryButton)
}
