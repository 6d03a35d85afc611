/*
 * Holds the dialog's title, message and two buttons. Each view is looked up by id once, when the
 * binding is constructed, so the dialog's layout must already be set by then.
 */
package sk.o2.radost.base.ui.systempermissions

import android.app.Dialog
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import sk.o2.base.view.ViewBinding
import sk.o2.radost.R

class CameraPermissionsDialogViewBinding(dialog: Dialog) : ViewBinding {

    val titleView: TextView = dialog.findViewById(R.id.titleView)

    /**
     * messageView is bound to the descriptionView id.
     */
    val messageView: TextView = dialog.findViewById(R.id.descriptionView)

    val negativeButton: MaterialButton = dialog.findViewById(R.id.negativeButton)

    val positiveButton: MaterialButton = dialog.findViewById(R.id.positiveButton)

}
