/*
 * Looks up the sheet's title, content layout and four text rows by id on the dialog as soon as it
 * is constructed. It must be built after the dialog's content is set, and a missing id makes
 * construction fail.
 */
package sk.o2.radost.user.quasavel.list

import sk.o2.radost.R
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import sk.o2.base.view.ViewBinding

class QuasaVelInfoDetailDialogViewBinding(dialog: Dialog) : ViewBinding {

    val titleView: TextView = dialog.findViewById(R.id.title_view)
    val contentLayout: LinearLayout = dialog.findViewById(R.id.content_layout)
    val firstText: TextView = dialog.findViewById(R.id.first_text)
    val secondText: TextView = dialog.findViewById(R.id.second_text)
    val thirdText: TextView = dialog.findViewById(R.id.third_text)
    val actionText: TextView = dialog.findViewById(R.id.action_text)
}
