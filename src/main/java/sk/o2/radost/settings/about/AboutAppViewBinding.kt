/*
 * Looks up every view of the about-app layout once, when the binding is created, so the controller
 * and collectors reach them as plain properties.
 */
package sk.o2.radost.settings.about

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import sk.o2.base.view.InsetFrameLayout
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.ui.AboutAppRowView
import sk.o2.radost.base.ui.SimpleToolbar

class AboutAppViewBinding(view: View) : ViewBinding {
    /**
     * Each id must exist in the view passed in; a missing one makes findViewById return null, and
     * the non-null property type then fails at construction.
     */
    val insetLayout: InsetFrameLayout = view.findViewById(R.id.insetLayout)
    val container: ViewGroup = view.findViewById(R.id.container)
    val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)
    val versionNameView: TextView = view.findViewById(R.id.versionNameView)
    val installIdView: TextView = view.findViewById(R.id.installIdView)
    val termsOfServiceRow: AboutAppRowView = view.findViewById(R.id.termsOfServiceRow)
    val privacyPolicyRow: AboutAppRowView = view.findViewById(R.id.privacyPolicyRow)
    val openSourceLicensesRow: AboutAppRowView = view.findViewById(R.id.openSourceLicensesRow)
    val legalNoticeView: TextView = view.findViewById(R.id.legalNoticeView)
}
