/*
 * Looks up the request screen's title, message and two buttons once per view; confirm is the
 * layout's first button and cancel is the second.
 */
package sk.o2.radost.user.quasavel.request

import android.view.View
import android.widget.Button
import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.R

class RequestQuasaVelViewBinding(view: View) : ViewBinding {
    val titleView: TextView = view.findViewById(R.id.titleView)
    val messageView: TextView = view.findViewById(R.id.messageView)
    val confirmButton: Button = view.findViewById(R.id.button1View)
    val cancelButton: Button = view.findViewById(R.id.button2View)
}
