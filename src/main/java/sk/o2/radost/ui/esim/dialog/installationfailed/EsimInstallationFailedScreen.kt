/*
 * Shows an eSIM installation error dialog driven by view model state. The screen collects the
 * state and builds three stable click callbacks. It passes them, with the error type, to the
 * dialog, which picks the message and button layout from the type's ordinal. Every callback first
 * dismisses the dialog through the view model's controller. Retry and manual installation then
 * forward the click to that controller's target, cast to the listener interface.
 */
package sk.o2.radost.ui.esim.dialog.installationfailed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.theme.contentHorizontalPadding
import sk.o2.text.Texts

@Composable
fun EsimInstallationFailedScreen(model: EsimInstallationFailedViewModel) {
    // Each new State emitted by the view model recomposes the screen, so a changed errorType swaps
    // the message and buttons.
    val state by model.state.collectAsState()

    // The dialog's listener is the controller returned by S(); a non-listener there fails the cast.
    val onRetryClick: () -> Unit = remember(model) {
        {
            model.dialogController.dismissDialog()
            (model.dialogController.targetController as EsimInstallationFailedDialogController.Listener?)?.onRetryClick()
        }
    }
    // Close only dismisses the dialog and notifies no listener.
    val onCloseClick: () -> Unit = remember(model) {
        {
            model.dialogController.dismissDialog()
        }
    }
    val onManualInstallationClick: () -> Unit = remember(model) {
        {
            model.dialogController.dismissDialog()
            (model.dialogController.targetController as EsimInstallationFailedDialogController.Listener?)?.onManualInstallationClick()
        }
    }
    EsimInstallationFailedDialog(
        type = state.errorType,
        onRetryClick = onRetryClick,
        onManualInstallationClick = onManualInstallationClick,
        onCloseClick = onCloseClick,
    )
}

@Composable
fun EsimInstallationFailedDialog(
    type: EsimInstallationErrorType,
    onRetryClick: () -> Unit,
    onManualInstallationClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Message text resource and button setup per error type, in declaration order of the enum.
    val (textRes, dialogStyle) = when (type.ordinal) {
        // Ordinal 0 gets the general message and a single close button through the Informational
        // style.
        0 -> R.string.esim_installation_failed_general to DialogStyle.Informational(Texts.getText(R.string.common_close), onCloseClick)
        // For example, a type with ordinal 1 shows the automatic-failure message, with retry as
        // the primary button and manual installation as the secondary one.
        1 -> R.string.esim_installation_failed_automatic to DialogStyle.Positive(
            positiveText = Texts.getText(R.string.purchase_order_execution_retry),
            secondaryText = Texts.getText(R.string.esim_manual_installation_button),
            isPrimaryButtonProcessing = false,
            onPrimaryButtonClick = onRetryClick,
            onSecondaryButtonClick = onManualInstallationClick,
        )
        // Ordinal 2 offers retry plus close, with close as the secondary button; any other ordinal
        // throws.
        2 -> R.string.esim_change_exit_message to DialogStyle.Positive(
            positiveText = Texts.getText(R.string.purchase_order_execution_retry),
            secondaryText = Texts.getText(R.string.common_close),
            isPrimaryButtonProcessing = false,
            onPrimaryButtonClick = onRetryClick,
            onSecondaryButtonClick = onCloseClick,
        )
        else -> throw NoWhenBranchMatchedException()
    }
    // The title is always the generic error text, and the type-specific message goes in the body,
    // rendered as centered HTML.
    DialogWithText(
        text = Texts.getText(R.string.common_error_something_went_wrong),
        style = dialogStyle,
        header = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
    ) {
        HtmlText(
            text = Texts.getText(textRes),
            modifier = Modifier.padding(horizontal = contentHorizontalPadding),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
    }
}
