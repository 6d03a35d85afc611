/*
 * Looks up the title, description and both buttons of the fix-request layout once, when the
 * binding is built. It keeps them as fields that the controller fills with text and click
 * listeners.
 */
package sk.o2.radost.user.quasavel.fixrequest

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.R

class FixRequestQuasaVelViewBinding(view: View) : ViewBinding {

    val title: TextView = view.findViewById(R.id.fix_request_call_blocker_title)

    val description: TextView = view.findViewById(R.id.fix_request_call_blocker_description)

    val primaryButton: Button = view.findViewById(R.id.fix_request_call_blocker_primary_button)

    val secondaryButton: Button = view.findViewById(R.id.fix_request_call_blocker_secondary_button)
}
