/*
 * Shows a bottom-sheet dialog, built from a view layout, that tells the user the app lacks camera
 * permission and offers to open the app's system settings. The base class gets layoutId and
 * createBinding, and setupBinding then wires both buttons and fills the title and message. Either
 * button dismisses the dialog.
 */
package sk.o2.radost.base.ui.systempermissions

import android.app.Activity
import android.app.Dialog
import android.os.Bundle

import sk.o2.analytics.Analytics
import sk.o2.base.view.fromHtmlWithLists
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.ViewBindingBottomSheetController
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.R
import sk.o2.text.Texts

class CameraPermissionsDialogController : ViewBindingBottomSheetController<CameraPermissionsDialogViewBinding>(), Analytics.TracksScreenView {

    /**
     * Uses the same screen name and "order" group as SystemPermissionDeniedDialogController, so
     * both dialogs are reported as one screen.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Hjústn, máme problém. Aby si mohol pokračovať, musíš tejto appke udeliť povolenie pre využívanie fotoaparátu.", "order")

    override val layoutId: Int = R.layout.dialog_camera_permissions_screen

    override fun createBinding(dialog: Dialog) = CameraPermissionsDialogViewBinding(dialog)

    override fun setupBinding(activity: Activity, binding: CameraPermissionsDialogViewBinding, savedViewState: Bundle?) {
        binding.negativeButton.setOnClickListener { dismissDialog() }

        // The dialog is dismissed first. Settings still open because the helper launches them
        // from the activity the controller was attached to.
        binding.positiveButton.setOnClickListener {
            dismissDialog()
            ControllerIntentHelper(this).openAppDetailsSettings()
        }

        binding.titleView.setTextRes(R.string.order_camera_permission_title)
        // The message string is parsed as HTML with list support, so the resource may hold list
        // markup.
        binding.messageView.text = fromHtmlWithLists(Texts.getText(R.string.order_camera_permission_text))
    }

}
