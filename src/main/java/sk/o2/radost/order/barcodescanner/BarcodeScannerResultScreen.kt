/*
 * Shows the scanned PUK code and SIM serial number in two numeric fields the user can correct,
 * above a continue button. BarcodeScannerResultScreen collects the view model's state and passes
 * it to BarcodeScannerResultContent with four small callback objects. The content composable
 * therefore depends only on a State snapshot and plain lambdas. Each edit or click travels back to
 * the view model through those objects. The fields and the button are then redrawn from the
 * validation statuses and signal in the next State. While signal is Loading, both fields are
 * disabled and the button shows its processing state.
 */
package sk.o2.radost.order.barcodescanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import sk.o2.base.Loading
import sk.o2.radost.base.composables.AnimatedLabelTextField
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.defaultPadding
import sk.o2.radost.order.barcodescanner.processing.SimSerialNumberTransformation
import sk.o2.text.Texts
import sk.o2.validation.ValidatorStatus

@Composable
fun BarcodeScannerResultScreen(viewModel: BarcodeScannerResultViewModel) {
    ScreenRoot {
        // collectAsState recomposes the content each time the view model emits a new State, so the
        // fields always show what the view model last stored.
        val state by viewModel.state.collectAsState()
        // New callback objects are created on every recomposition; each one only holds the view
        // model and forwards to it.
        BarcodeScannerResultContent(
            state = state,
            onPukCodeChanged = PukCodeChangedReference(viewModel),
            onSimSerialNumberChanged = SimSerialNumberChangedReference(viewModel),
            onConfirm = ConfirmValuesReference(viewModel),
            onNavigateBack = NavigateBackReference(viewModel)
        )
    }
}

@Composable
fun BarcodeScannerResultContent(
    state: BarcodeScannerResultViewModel.State,
    onPukCodeChanged: (String) -> Unit,
    onSimSerialNumberChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    onNavigateBack: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        SimpleToolbarWithTitle(
            title = Texts.getText(R.string.barcode_scanner_result_title),
            onBack = onNavigateBack
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = defaultPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // weight(1f) gives this scrolling column all height not taken by the button below, so
            // the button stays at the bottom while the fields scroll.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .drawGradientBottomOverlay()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(id = R.drawable.barcode_scanner_result_sim),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = defaultPadding)
                )

                // Error text appears only for a non-empty Invalid value, so an empty field is
                // never flagged: "12" marked Invalid shows the error, "" shows none.
                AnimatedLabelTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = defaultPadding, top = defaultPadding, end = defaultPadding),
                    value = state.pukCode,
                    label = Texts.getText(R.string.barcode_scanner_result_puk_label),
                    supportingText = if (state.pukCode.isNotEmpty()
                        && state.pukCodeValidationStatus == ValidatorStatus.Invalid
                    ) Texts.getText(R.string.barcode_scanner_result_puk_error) else null,
                    enabled = state.signal !is Loading,
                    onValueChange = onPukCodeChanged,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    imeAction = ImeAction.Next,
                )

                // The visual transformation changes only how the serial is drawn; state keeps the
                // raw text, which ConfirmValuesReference sanitizes before building the Sim.
                AnimatedLabelTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = defaultPadding, top = 4.dp, end = defaultPadding),
                    value = state.scannedSimSerialNumber,
                    label = Texts.getText(R.string.barcode_scanner_result_serial_label),
                    supportingText = if (state.scannedSimSerialNumber.isNotEmpty()
                        && state.scannedSimSerialNumberValidationStatus == ValidatorStatus.Invalid
                    ) Texts.getText(R.string.barcode_scanner_result_serial_error) else null,
                    enabled = state.signal !is Loading,
                    onValueChange = onSimSerialNumberChanged,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    visualTransformation = SimSerialNumberTransformation
                )

                Spacer(modifier = Modifier.weight(1f))
            }

            // Enabled only when both statuses are Valid; ConfirmValuesReference also ignores
            // clicks while signal is Loading.
            ProcessingAwareFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultPadding),
                text = Texts.getText(R.string.purchase_continue),
                enabled = state.pukCodeValidationStatus == ValidatorStatus.Valid && state.scannedSimSerialNumberValidationStatus == ValidatorStatus.Valid,
                processing = state.signal is Loading,
                onClick = onConfirm
            )

        }

    }
}
