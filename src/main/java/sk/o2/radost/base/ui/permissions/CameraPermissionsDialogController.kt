/*
 * Shows a bottom sheet telling the user that camera permission was denied, using view binding over
 * a layout resource. The title comes from a string resource, and the message is read from Texts
 * and rendered as HTML.
 */
package sk.o2.radost.base.ui.permissions

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.base.util.ext.setTextRes
import sk.o2.base.util.fromHtml
import sk.o2.conductor.ViewBindingBottomSheetController
import sk.o2.text.Texts

class CameraPermissionsDialogController : ViewBindingBottomSheetController<PermissionsDialogViewBinding>(), Analytics.TracksScreenView {
    /**
     * Reports the same screen name and the same "order" group as PermissionDeniedDialogController,
     * so analytics counts both dialogs as one screen.
     */
    override fun requestScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup("Hjústn, máme problém. Aby si mohol pokračovať, musíš tejto appke udeliť povolenie pre využívanie fotoaparátu.", "order")

    override fun getLayoutRes(): Int = R.layout.permissions_dialog_view
    override fun createBinding(dialog: Dialog) = PermissionsDialogViewBinding(dialog)
    override fun bindViews(activity: Activity, viewBinding: PermissionsDialogViewBinding, savedViewState: Bundle?) {
        // Only the positive button calls dismiss here; the negative button goes to
        // openAppSettings.
        viewBinding.negativeButton.setOnClickListener { openAppSettings() }
        viewBinding.positiveButton.setOnClickListener { dismiss() }

        viewBinding.titleView.setTextRes(R.string.permission_camera_denied_title)
        // The message goes through fromHtml so markup in the string shows as styled text, while
        // the title is set as plain text.
        viewBinding.messageView.text = Texts.get(R.string.permission_camera_denied_message).fromHtml()
    }
}
