/*
 * Shows a form for editing a delivery address in Compose. The public entry point reads the current
 * value of the view model's state and passes it, together with the view model's methods for each
 * field edit, confirm and back, into a stateless content composable. The content stacks a toolbar,
 * a scrollable area holding an HTML intro text and five text fields, and a confirm button kept
 * below that area. Every edit goes straight back to the view model, which produces the next state,
 * so the screen holds no form data of its own.
 */
package sk.o2.radost.purchase.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.AnimatedLabelTextField
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.text.Texts
import sk.o2.validation.ValidatorStatus

/**
 * Wraps each view model method reference in remember keyed on the model, so the content gets the
 * same function instances on every recomposition and they are only rebuilt when a different model
 * is passed.
 */
@Composable
fun EditDeliveryAddressScreen(model: EditDeliveryAddressViewModel) {
    ScreenRoot {
        EditDeliveryAddressContent(
            state = model.state.collectAsState().value,
            onStreetNameChanged = remember(model) { model::streetNameChanged },
            onStreetNumberChanged = remember(model) { model::streetNumberChanged },
            onCityChanged = remember(model) { model::cityChanged },
            onZipCodeChanged = remember(model) { model::zipCodeChanged },
            onConfirm = remember(model) { model::confirmAddress },
            onBack = remember(model) { model::backClicked },
        )
    }
}

/**
 * Stateless body that only draws the given state and forwards user input through the callbacks.
 */
@Composable
@Suppress("LongMethod")
private fun EditDeliveryAddressContent(
    state: EditDeliveryAddressViewModel.State,
    onStreetNameChanged: (String) -> Unit,
    onStreetNumberChanged: (String) -> Unit,
    onCityChanged: (String) -> Unit,
    onZipCodeChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When the state hides the back button, the toolbar still receives a callback, but it is
        // an empty lambda, so a back tap does nothing.
        SimpleToolbar(
            titleRes = R.string.delivery_address,
            onBack = if (state.showBackButton) onBack else { {} },
        )

        // Inner column with screen padding. It splits the height between the weighted scroll area
        // and the confirm button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(ScreenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this column all the height the confirm button does not use. Its
            // content scrolls inside that space, so the button stays visible at the bottom however
            // long the form gets.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .drawGradientBottomOverlay()
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                HtmlText(
                    modifier = Modifier
                        .padding(bottom = ScreenPadding)
                        .fillMaxWidth(),
                    text = Texts.getText(R.string.onb___ship___delivery_address),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )

                // Text keyboard options shared by the street name and city fields. The street
                // number and zip code fields build their own copy with a number keyboard instead.
                val keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text)

                // The error label shows only when the field is non-empty and its status is
                // Invalid. For example, an empty street name with an Invalid status shows no
                // error, while "x" with Invalid shows the wrong street name text.
                AnimatedLabelTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.streetName,
                    onValueChange = onStreetNameChanged,
                    supportingText = Texts.getText(R.string.generic___street___question),
                    label = if (state.streetName.isNotEmpty() && state.streetNameValidationStatus == ValidatorStatus.Invalid)
                        Texts.getText(R.string.generic___error___wrong_street_name)
                    else
                        null,
                    keyboardOptions = keyboardOptions,
                    imeAction = ImeAction.Next,
                )

                // The number keyboard only changes the input method; the value is still passed and
                // stored as a String.
                AnimatedLabelTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    value = state.streetNumber,
                    onValueChange = onStreetNumberChanged,
                    supportingText = Texts.getText(R.string.generic___street_number___question),
                    label = if (state.streetNumber.isNotEmpty() && state.streetNumberValidationStatus == ValidatorStatus.Invalid)
                        Texts.getText(R.string.generic___error___wrong_street_number)
                    else
                        null,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    imeAction = ImeAction.Next,
                )

                // Same error rule as the street fields: city text must be non-empty and Invalid
                // for the error label to appear.
                AnimatedLabelTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    value = state.city,
                    onValueChange = onCityChanged,
                    supportingText = Texts.getText(R.string.generic___city___question),
                    label = if (state.city.isNotEmpty() && state.cityValidationStatus == ValidatorStatus.Invalid)
                        Texts.getText(R.string.generic___error___wrong_city)
                    else
                        null,
                    keyboardOptions = keyboardOptions,
                    imeAction = ImeAction.Next,
                )

                // Last editable field. Unlike the three above, it passes no imeAction, so it takes
                // AnimatedLabelTextField's default.
                AnimatedLabelTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    value = state.zipCode,
                    onValueChange = onZipCodeChanged,
                    supportingText = Texts.getText(R.string.generic___zip_code___question),
                    label = if (state.zipCode.isNotEmpty() && state.zipCodeValidationStatus == ValidatorStatus.Invalid)
                        Texts.getText(R.string.generic___error___wrong_zip_code)
                    else
                        null,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                )

                // Country is shown read-only, so edits are ignored
                AnimatedLabelTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    value = state.country?.name.orEmpty(),
                    onValueChange = remember { { _: String -> } },
                    enabled = false,
                )

                Spacer(modifier = Modifier.weight(1f))
            }

            // Sits outside the weighted scroll column, so it does not scroll with the form and
            // confirm always calls the view model's confirmAddress.
            PrimaryPositiveButton(
                modifier = Modifier.fillMaxWidth(),
                text = Texts.getText(R.string.generic___confirm),
                processing = state.allValid,
                onClick = onConfirm,
            )
        }
    }
}
