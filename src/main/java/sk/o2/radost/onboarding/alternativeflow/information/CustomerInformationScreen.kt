/*
 * Builds the customer personal-data form in Jetpack Compose. CustomerInformationScreen reads the
 * view model's state and passes it, along with method references for every user event, into
 * CustomerInformationContent, which holds no state of its own. Each keystroke or row click goes
 * straight to the view model, and the screen redraws from the next state. The nationality and the
 * residence document type decide whether the form asks for a birth number or a birth date, and
 * whether a document row appears. The same rule gates the confirm button, which is enabled only
 * when every required field's validator status is Valid.
 */
package sk.o2.radost.onboarding.alternativeflow.information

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.AnimatedConditionalContent
import sk.o2.compose.AnimatedNullability
import sk.o2.radost.base.composables.AnimatedLabelTextField
import sk.o2.radost.base.composables.ClickableTextRow
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.DIMENS_24dp
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.regex.RegexHelper
import sk.o2.text.Texts
import sk.o2.validation.ValidatorStatus

@Composable
internal fun CustomerInformationScreen(model: CustomerInformationViewModel) {
	// ScreenRoot wraps the content; the content itself receives only plain values and lambdas, so
	// it can be rendered from any State without a view model.
	ScreenRoot {
		// collectAsState subscribes for as long as this composable stays in the composition, and
		// reading .value here recomposes the content whenever the view model emits.
		CustomerInformationContent(
			state = model.state.collectAsState().value,
			onNameChanged = model::nameChanged,
			onSurnameChanged = model::surnameChanged,
			onIdNumberChanged = model::idNumberChanged,
			onBirthNumberChanged = model::birthNumberChanged,
			onBirthDateChanged = model::birthDateChanged,
			onValidToChanged = model::validToChanged,
			onNationalityClick = model::nationalityClicked,
			onResidenceClick = model::residenceClicked,
			onDocumentClick = model::documentClicked,
			onConfirmClicked = model::confirmCustomer,
			onBackClick = model::backClicked,
		)
	}
}

/**
 * Each onXChanged callback receives the raw field text. The content never edits that text; it only
 * shows whatever the next state holds.
 */
@Composable
internal fun CustomerInformationContent(
	state: CustomerInformationViewModel.State,
	onNameChanged: (String) -> Unit,
	onSurnameChanged: (String) -> Unit,
	onIdNumberChanged: (String) -> Unit,
	onBirthNumberChanged: (String) -> Unit,
	onBirthDateChanged: (String) -> Unit,
	onValidToChanged: (String) -> Unit,
	onNationalityClick: () -> Unit,
	onResidenceClick: () -> Unit,
	onDocumentClick: () -> Unit,
	onConfirmClicked: () -> Unit,
	onBackClick: () -> Unit,
) {
	Column(Modifier.fillMaxSize()) {
		curvedCenterProgressToolbar(branch = 40, onBack = onBackClick)
		// The outer column holds the weighted scrolling form and then the confirm button, so the
		// button stays below the form instead of scrolling with it.
		Column(Modifier.fillMaxSize().padding(DIMENS_24dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
			// The weight makes the form take the height left after the button. The overlay
			// modifier comes before verticalScroll, so it is applied to the visible viewport
			// rather than being moved by the scroll offset.
			Column(Modifier
				.weight(1f, true)
				.drawGradientBottomOverlay()
				.verticalScroll(rememberScrollState())
				.padding(bottom = DIMENS_24dp), horizontalAlignment = Alignment.CenterHorizontally) {
				// Marking the title as a heading lets accessibility services navigate to it.
				Text(text = Texts.getText(R.string.welcome_personal_data_title), modifier = Modifier.fillMaxWidth().semantics { heading() }, color = MaterialTheme.colors.darkBlueColor, style = MaterialTheme.typography.h2)
				Text(text = Texts.getText(R.string.welcome_personal_data_subtitle), modifier = Modifier
					.padding(top = 5.dp)
					.fillMaxWidth(), style = MaterialTheme.typography.h4, textAlign = TextAlign.Center)
				// An error shows only when the field is non-empty and Invalid, so a field the user
				// has not typed in yet shows no error.
				AnimatedLabelTextField(modifier = Modifier.fillMaxWidth().padding(top = DIMENS_24dp), value = state.name, onValueChange = onNameChanged,
					supportingText = if (state.name.isNotEmpty() && state.nameValidationStatus == ValidatorStatus.Invalid) Texts.getText(R.string.welcome_personal_data_input_firstname_error) else null,
					keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text), imeAction = ImeAction.Next, label = Texts.getText(R.string.welcome_personal_data_firstname))
				AnimatedLabelTextField(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), value = state.surname, onValueChange = onSurnameChanged,
					supportingText = if (state.surname.isNotEmpty() && state.surnameValidationStatus == ValidatorStatus.Invalid) Texts.getText(R.string.welcome_personal_data_input_surname_error) else null,
					keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text), imeAction = ImeAction.Next, label = Texts.getText(R.string.welcome_personal_data_surname))
				// The row shows the name of the country whose id value equals
				// selectedNationalityId. It shows null when countries is null or nothing matches.
				ClickableTextRow(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), text = state.countries?.find { country -> country.id.value == state.selectedNationalityId }?.name, label = Texts.getText(R.string.welcome_personal_data_nationality),
					onClick = onNationalityClick)
				// The residence row appears only while selectedResidence is non-null, and that
				// non-null value is passed in as it.
				AnimatedNullability(state.selectedResidence) {
					ClickableTextRow(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), text = documentTitle(it), label = Texts.getText(R.string.welcome_personal_data_id_document), onClick = onResidenceClick)
				}
				// A Slovak nationality or a Permanent or Interim permission asks for a birth
				// number; every other case asks for a birth date. The button condition below
				// repeats this test, and the two must change together.
				if (state.isSlovakNationality || state.selectedResidence is IdDocumentItem.Residence.Permission.Permanent || state.selectedResidence is IdDocumentItem.Residence.Permission.Interim) {
					// The checks run in a fixed order: format first, then age. An input that fails
					// the format never reaches the age message. If both helpers pass while the
					// status is still Invalid, no text is shown.
					val birthNumberErrorText = if (state.birthNumber.isNotEmpty() && state.birthNumberValidationStatus == ValidatorStatus.Invalid) {
						if (state.isSlovakNationality) {
							if (!RegexHelper.isValidBirthNumber(state.birthNumber)) {
								Texts.getText(R.string.welcome_personal_data_input_social_number_error)
							} else if (!RegexHelper.isAtLeast16BirthNumber(state.birthNumber)) {
								Texts.getText(R.string.welcome_personal_data_input_social_number_age_error)
							} else {
								null
							}
						} else {
							// This is the same check order as the Slovak branch, but a format
							// failure uses the EU wording.
							if (!RegexHelper.isValidBirthNumber(state.birthNumber)) {
								Texts.getText(R.string.welcome_personal_data_input_social_number_eu_error)
							} else if (!RegexHelper.isAtLeast16BirthNumber(state.birthNumber)) {
								Texts.getText(R.string.welcome_personal_data_input_social_number_age_error)
							} else {
								null
							}
						}
					} else {
						null
					}
					// The label also depends on nationality, using the Slovak or the EU
					// birth-number wording.
					AnimatedLabelTextField(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), value = state.birthNumber, onValueChange = onBirthNumberChanged,
						supportingText = birthNumberErrorText, keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text), imeAction = ImeAction.Next, label = Texts.getText(if (state.isSlovakNationality) R.string.welcome_personal_data_social_number else R.string.welcome_personal_data_social_number_eu))
				} else {
					// This mirrors the birth-number logic: a date that fails the format check gets
					// the birthday error, and one that passes the format check but fails the age
					// check gets the age error.
					val birthDateErrorText = if (state.birthDate.isNotEmpty() && state.birthDateValidationStatus == ValidatorStatus.Invalid) {
						if (!RegexHelper.isValidDateOfBirth(state.birthDate)) {
							Texts.getText(R.string.welcome_personal_data_input_birthday_error)
						} else if (!RegexHelper.isAtLeast16DateOfBirth(state.birthDate)) {
							Texts.getText(R.string.welcome_personal_data_input_social_number_age_error)
						} else {
							null
						}
					} else {
						null
					}
					// The Phone keyboard type is used for the birth date field.
					AnimatedLabelTextField(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), value = state.birthDate, onValueChange = onBirthDateChanged,
						supportingText = birthDateErrorText, keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone), imeAction = ImeAction.Next, label = Texts.getText(R.string.welcome_personal_data_social_number2))
				}
				// A local copy of selectedDocument is needed because the state property cannot be
				// smart-cast inside the lambda.
				val selectedDocument = state.selectedDocument
				// The document row is shown for the Other residence or a Slovak nationality, and
				// only when a document has been selected.
				AnimatedConditionalContent((state.selectedResidence is IdDocumentItem.Residence.Other || state.isSlovakNationality) && selectedDocument != null) {
					// The animated content can still compose while it hides, so the null check is
					// repeated here.
					if (selectedDocument != null) {
						ClickableTextRow(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), text = documentTitle(selectedDocument),
							label = Texts.getText(R.string.welcome_personal_data_id_document), onClick = onDocumentClick)
					}
				}
				// Capitalization is set to None so the keyboard does not change the case of the
				// document number.
				AnimatedLabelTextField(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), value = state.idNumber, onValueChange = onIdNumberChanged,
					supportingText = if (state.idNumber.isNotEmpty() && state.idNumberValidationStatus == ValidatorStatus.Invalid) Texts.getText(R.string.welcome_personal_data_input_document_number_without_mask_error) else null,
					keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.None, keyboardType = KeyboardType.Text), imeAction = ImeAction.Next, label = Texts.getText(R.string.welcome_personal_data_document_number))
				// This last field sets no imeAction, unlike the fields above it.
				AnimatedLabelTextField(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), value = state.validTo, onValueChange = onValidToChanged,
					supportingText = if (state.validTo.isNotEmpty() && state.validToValidationStatus == ValidatorStatus.Invalid) Texts.getText(R.string.welcome_personal_data_input_valid_to_error) else null,
					keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number), label = Texts.getText(R.string.welcome_personal_data_valid_to))
				Spacer(Modifier.weight(1f, true))
			}

			// The name, surname, document number and validity fields need only a Valid status. The
			// active birth field must also be non-empty. For example, a Slovak customer with an
			// empty birthNumber keeps the button disabled whatever its status says.
			val isConfirmEnabled = state.nameValidationStatus == ValidatorStatus.Valid
					&& state.surnameValidationStatus == ValidatorStatus.Valid
					&& state.idNumberValidationStatus == ValidatorStatus.Valid
					&& state.validToValidationStatus == ValidatorStatus.Valid
					&& if (state.isSlovakNationality || state.selectedResidence is IdDocumentItem.Residence.Permission.Permanent || state.selectedResidence is IdDocumentItem.Residence.Permission.Interim) {
				state.birthNumber.isNotEmpty() && state.birthNumberValidationStatus == ValidatorStatus.Valid
			} else {
				state.birthDate.isNotEmpty() && state.birthDateValidationStatus == ValidatorStatus.Valid
			}
			// processing is fixed at false, so the button never shows a processing state from this
			// screen.
			ProcessingAwareFilledButton(
				modifier = Modifier.fillMaxWidth(),
				text = Texts.getText(R.string.welcome_personal_data_action),
				processing = false,
				enabled = isConfirmEnabled,
				onClick = onConfirmClicked,
			)
		}
	}
}

/**
 * The title a document row shows: the catalogue's name, or a fixed text for the "other" residence.
 */
private fun documentTitle(item: IdDocumentItem): String = when (item) {
	// Other is matched as a single value, while Permission and Document are matched by type and
	// supply their own name.
	IdDocumentItem.Residence.Other -> Texts.getText(R.string.onboarding_alternative_scan_documents_other_residence_title)
	is IdDocumentItem.Residence.Permission -> item.name
	is IdDocumentItem.Document -> item.name
}
