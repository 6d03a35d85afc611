/*
 * Renders a customer address form driven by a CustomerAddressViewModel. The view model's state is
 * collected into Compose state, and every edit or click is forwarded to a view-model method, so
 * the fields always show values from state rather than from local storage. CustomerAddressContent
 * is stateless: it receives one State snapshot plus callbacks and draws a toolbar, a scrollable
 * form and a confirm button pinned below it. Field error texts and the button's enabled flag are
 * derived from the validation statuses carried in that snapshot.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.composables.AnimatedLabelTextField
import sk.o2.radost.base.composables.ClickableTextRow
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.DefaultPadding
import sk.o2.radost.base.theme.darkBlue
import sk.o2.text.Texts
import sk.o2.validation.ValidatorStatus

@Composable
fun CustomerAddressScreen(model: CustomerAddressViewModel) {
    // collectAsState subscribes while this composable is in composition, and each new state
    // emission recomposes the content with the fresh snapshot.
    val state = model.state.collectAsState()
    // The callbacks are passed positionally. Four of them share the type (String) -> Unit, so
    // swapping two would still compile but would route one field's edits to another field's
    // handler. Their order must match CustomerAddressContent's parameter list.
    ScreenRoot(content = {
        CustomerAddressContent(
            state = state.value,
            model::streetNameChanged,
            model::streetNumberChanged,
            model::cityChanged,
            model::zipCodeChanged,
            model::countryClicked,
            model::confirmAddress,
            model::backClicked,
        )
    })
}

/**
 * Holds no state of its own. Every displayed value comes from the state argument, and every user
 * action goes out through a callback, which keeps this composable usable without a view model.
 */
@Composable
private fun CustomerAddressContent(
    state: CustomerAddressViewModel.State,
    streetNameChanged: (String) -> Unit,
    streetNumberChanged: (String) -> Unit,
    cityChanged: (String) -> Unit,
    zipCodeChanged: (String) -> Unit,
    onCountryClick: () -> Unit,
    confirmAddress: () -> Unit,
    onBackClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        curvedCenterProgressToolbar(
            branch = 40,
            onBack = onBackClick,
        )
        // The form column below takes weight(1f), so it fills whatever height is left after the
        // button is measured. This keeps the button at the bottom while the form scrolls above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(DefaultPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Modifiers placed before verticalScroll act on the fixed viewport, while the padding
            // placed after it applies inside the scrolled content. The bottom gap therefore moves
            // with the content instead of shrinking the visible area.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .drawGradientBottomOverlay()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = DefaultPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Modifiers are immutable, so each field chains its own padding onto this shared
                // base and fillModifier itself never changes.
                val fillModifier = Modifier.fillMaxWidth()
                Text(text = Texts.getText(R.string.CUSTOMER_ADDRESS_FORM_HEADING), modifier = fillModifier.semantics { heading() }, color = MaterialTheme.colors.darkBlue, style = MaterialTheme.typography.h6)
                // isInterimAddress only swaps the description text; the inputs and the validation
                // rules shown below stay the same in both cases.
                Text(text = Texts.getText(if (state.isInterimAddress) R.string.CUSTOMER_ADDRESS_FORM_INTERIM_DESCRIPTION else R.string.CUSTOMER_ADDRESS_FORM_DESCRIPTION),
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .then(fillModifier),
                    style = MaterialTheme.typography.subtitle1,
                    textAlign = TextAlign.Center
                )
                // takeIf returns null unless both conditions hold, so no error text is passed. For
                // example, an empty street name with status Invalid shows no message, but "x" with
                // status Invalid shows the street-name error.
                AnimatedLabelTextField(
                    modifier = fillModifier
                        .padding(top = DefaultPadding),
                    value = state.streetName,
                    onValueChange = streetNameChanged,
                    supportingText = Texts.getText(R.string.VALIDATOR_INVALID_STREET_NAME).takeIf { state.streetName.isNotEmpty() && state.streetNameValidationStatus == ValidatorStatus.Invalid },
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text),
                    label = Texts.getText(R.string.CUSTOMER_ADDRESS_FORM_STREET_NAME_PLACEHOLDER)
                )
                AnimatedLabelTextField(
                    modifier = fillModifier
                        .padding(top = 4.dp),
                    value = state.streetNumber,
                    onValueChange = streetNumberChanged,
                    supportingText = Texts.getText(R.string.VALIDATOR_INVALID_STREET_NUMBER).takeIf { state.streetNumber.isNotEmpty() && state.streetNumberValidationStatus == ValidatorStatus.Invalid },
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    label = Texts.getText(R.string.CUSTOMER_ADDRESS_FORM_STREET_NUMBER_PLACEHOLDER)
                )
                AnimatedLabelTextField(
                    modifier = fillModifier
                        .padding(top = 4.dp),
                    value = state.city,
                    onValueChange = cityChanged,
                    supportingText = Texts.getText(R.string.CUSTOMER_ADDRESS_FORM_INVALID_CITY_NAME).takeIf { state.city.isNotEmpty() && state.cityValidationStatus == ValidatorStatus.Invalid },
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text),
                    label = Texts.getText(R.string.CUSTOMER_ADDRESS_FORM_CITY_PLACEHOLDER)
                )
                AnimatedLabelTextField(
                    modifier = fillModifier
                        .padding(top = 4.dp),
                    value = state.zipCode,
                    onValueChange = zipCodeChanged,
                    supportingText = Texts.getText(R.string.CUSTOMER_ADDRESS_FORM_INVALID_ZIP_CODE).takeIf { state.zipCode.isNotEmpty() && state.zipCodeValidationStatus == ValidatorStatus.Invalid },
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    label = Texts.getText(R.string.CUSTOMER_ADDRESS_FORM_ZIP_CODE_PLACEHOLDER)
                )
                // The label is the name of the country whose code equals state.countryId. If
                // countries is null or no code matches, the text is null. Choosing a country is
                // left to onCountryClick and the view model.
                ClickableTextRow(
                    modifier = fillModifier
                        .padding(top = 4.dp),
                    text = state.countries?.find { it.code == state.countryId }?.name,
                    onClick = onCountryClick
                )
            }
            // processing is fixed at false, so this button never enters its processing state here.
            // It is enabled exactly when state.allValid is true, which gates confirmAddress.
            ProcessingAwareFilledButton(
                processing = false,
                enabled = state.allValid,
                text = Texts.getText(R.string.BUTTON_CONFIRM_AND_CONTINUE),
                onClick = confirmAddress,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
