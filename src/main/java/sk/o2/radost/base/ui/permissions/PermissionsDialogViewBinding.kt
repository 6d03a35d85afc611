/*
 * Finds the title, message, positive and negative button views of a Material alert dialog once, at
 * construction, and keeps them as fields. The dialog must already be created so that these ids
 * resolve.
 */
package sk.o2.radost.base.ui.permissions

import android.app.Dialog
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.button.MaterialButton
import sk.o2.base.ui.ViewBinding

@StabilityInferred(parameters = 0)
class PermissionsDialogViewBinding(
    dialog: Dialog
) : ViewBinding {
    val titleView: TextView = dialog.findViewById<TextView>(R.id.mtrl_alert_dialog_title_text_view)
    val messageView: TextView = dialog.findViewById<TextView>(R.id.mtrl_alert_dialog_message_text_view)
    val positiveButton: MaterialButton = dialog.findViewById<MaterialButton>(R.id.positive)
    val negativeButton: MaterialButton = dialog.findViewById<MaterialButton>(R.id.negative)
}
