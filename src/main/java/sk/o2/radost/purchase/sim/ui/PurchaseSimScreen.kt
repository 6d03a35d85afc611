/*
 * Compose UI for entering the SIM serial number. PurchaseSimScreen collects the view model state
 * and passes it to the stateless PurchaseSimContent, together with Ref callables for input, back
 * and confirm. PurchaseSimContent renders a toolbar, a scrollable area with the image and text
 * field, and a confirm button pinned below it. All user actions go back through the callables, and
 * the displayed values come only from the state passed in.
 */
package sk.o2.radost.purchase.sim.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import sk.o2.radost.base.composables.AnimatedLabelTextField
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.radost.purchase.R
import sk.o2.text.Texts
import sk.o2.validation.ValidatorStatus

@Composable
fun PurchaseSimScreen(viewModel: PurchaseSimViewModel) {
    ScreenRoot {
        // collectAsState recomposes the screen on every state emission, so the field and button
        // follow the view model.
        val state = viewModel.state.collectAsState().value
        // The Ref objects hold the view model and read fresh state each time they are invoked, so
        // the content never needs the view model itself.
        PurchaseSimContent(
            state = state,
            onSerialNumberChanged = SerialNumberChangedRef(viewModel),
            onBack = NavigateBackRef(viewModel),
            onConfirmSimDelivery = ConfirmSimDeliveryRef(viewModel),
        )
    }
}

@Composable
fun PurchaseSimContent(
    state: PurchaseSimViewModel.State,
    onSerialNumberChanged: (String) -> Unit,
    onBack: () -> Unit,
    onConfirmSimDelivery: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        SimpleToolbarWithTitle(title = Texts.getText(R.string.purchase_sim_title), onBack = onBack)
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = ScreenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this scrollable column all height left over after the button, which
            // keeps the button at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .drawGradientBottomOverlay()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    // The modifier's CenterEnd alignment overrides the Box's TopStart default, and
                    // the null content description leaves the image out of accessibility.
                    Image(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        painter = painterResource(id = R.drawable.purchase_assisted_sim_activation_logo),
                        contentDescription = null,
                    )
                }
                val serialNumber = state.simSerialNumber
                // The field's value is taken only from state. The error text appears only when the
                // serial is non-empty and its status is Invalid: an empty field with Invalid
                // status shows nothing, while "12" with Invalid shows the message. A numeric
                // keyboard is requested.
                AnimatedLabelTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = ScreenPadding,
                            end = ScreenPadding,
                            top = ScreenPadding,
                        ),
                    label = Texts.getText(R.string.purchase_assisted_activation_enter_card_number),
                    onValueChange = onSerialNumberChanged,
                    supportingText = if (serialNumber.isNotEmpty() && state.simNumberValidationStatus == ValidatorStatus.Invalid) Texts.getText(
                            R.string.purchase_sim_number_validation_label_text
                        ) else null,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    value = serialNumber,
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            // The button is enabled only when isSimNumberValid is true, and its processing look
            // follows isProcessing.
            ProcessingAwareFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScreenPadding),
                text = Texts.getText(R.string.purchase_assisted_activation_confirm_delivery_button),
                onClick = onConfirmSimDelivery,
                processing = state.isProcessing,
                enabled = state.isSimNumberValid,
            )
        }
    }
}
