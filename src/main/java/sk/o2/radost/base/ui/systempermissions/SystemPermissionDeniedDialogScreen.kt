/*
 * Holds the Compose UI for the permission-denied dialog. PermissionDeniedDialogScreen binds the
 * view model's click handlers to the stateless PermissionDeniedDialog.
 */
package sk.o2.radost.base.ui.systempermissions

import androidx.compose.runtime.Composable

import sk.o2.radost.R
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.text.Texts

@Composable
internal fun PermissionDeniedDialogScreen(
    model: SystemPermissionDeniedDialogViewModel
) {
    PermissionDeniedDialog(
        onSettingsClick = model::settingsClick,
        onCloseClick = model::closeClick,
    )
}

/**
 * Shows only the title string, with empty content. The primary "settings" button calls
 * onSettingsClick, and the secondary "close" button calls onCloseClick.
 */
@Composable
fun PermissionDeniedDialog(onSettingsClick: () -> Unit, onCloseClick: () -> Unit) {
    DialogWithText(
        text = Texts.getText(R.string.order_camera_permission_title),
        style = DialogStyle.Positive(
            positiveText = Texts.getText(R.string.settings),
            secondaryText = Texts.getText(R.string.close),
            onPrimaryButtonClick = onSettingsClick,
            onSecondaryButtonClick = onCloseClick,
        ),
        content = { },
    )
}
