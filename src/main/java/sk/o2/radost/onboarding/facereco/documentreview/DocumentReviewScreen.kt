/*
 * Draws the screen where the user checks and corrects the data read from a scanned document.
 * DocumentReviewScreen collects the view model's state and passes it to DocumentReviewBody
 * together with one callback per view model method. Because of this, the body and everything below
 * it hold no state and can be drawn for any given state. The body shows a spinner, an error with
 * retry, or the scrollable form, depending on the loaded form's result. The form shows the
 * captured page images above text fields, each tied to a title, an error text and a change
 * callback, and two picker fields that only report clicks.
 */
package sk.o2.radost.onboarding.facereco.documentreview

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.facereco.documentreview.DocumentReviewForm
import sk.o2.facereco.documentreview.DocumentReviewViewModel
import sk.o2.radost.R
import sk.o2.radost.base.composables.CircularProgressBox
import sk.o2.radost.base.composables.InlineErrorViewForDetails
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.utils.toErrorDetails
import sk.o2.radost.onboarding.facereco.documentreview.composables.FakePickerField
import sk.o2.radost.onboarding.facereco.documentreview.composables.ReviewTextField
import sk.o2.text.Texts

@Composable
fun DocumentReviewScreen(viewModel: DocumentReviewViewModel) {
    // collectAsState recomposes the screen each time the view model emits a new state, so typing
    // flows through the view model and comes back as the field's value.
    val state by viewModel.state.collectAsState()
    // Passing the view model methods as references keeps DocumentReviewBody free of the view model
    // type, so it can be drawn with any state and lambdas.
    DocumentReviewBody(
        state = state,
        onExitClicked = viewModel::exitClicked,
        onRetryFetchClicked = viewModel::retryFetchClicked,
        onContinueClicked = viewModel::continueClicked,
        onScanRetryClicked = viewModel::scanRetryClicked,
        onGivenNameChanged = viewModel::givenNameChanged,
        onSurnameChanged = viewModel::surnameChanged,
        onPersonalNumberChanged = viewModel::personalNumberChanged,
        onDateOfBirthChanged = viewModel::dateOfBirthChanged,
        onCitizenshipClicked = viewModel::citizenshipClicked,
        onDocumentNumberChanged = viewModel::documentNumberChanged,
        onExpiryDateChanged = viewModel::expiryDateChanged,
        onStreetNameChanged = viewModel::streetNameChanged,
        onRegisterStreetNumberChanged = viewModel::registerStreetNumberChanged,
        onStreetNumberChanged = viewModel::streetNumberChanged,
        onCityChanged = viewModel::cityChanged,
        onZipCodeChanged = viewModel::zipCodeChanged,
        onCountryClicked = viewModel::countryClicked,
    )
}

@Composable
fun DocumentReviewBody(
    state: DocumentReviewViewModel.State,
    onExitClicked: () -> Unit,
    onRetryFetchClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    onScanRetryClicked: () -> Unit,
    onGivenNameChanged: (String) -> Unit,
    onSurnameChanged: (String) -> Unit,
    onPersonalNumberChanged: (String) -> Unit,
    onDateOfBirthChanged: (String) -> Unit,
    onCitizenshipClicked: () -> Unit,
    onDocumentNumberChanged: (String) -> Unit,
    onExpiryDateChanged: (String) -> Unit,
    onStreetNameChanged: (String) -> Unit,
    onRegisterStreetNumberChanged: (String) -> Unit,
    onStreetNumberChanged: (String) -> Unit,
    onCityChanged: (String) -> Unit,
    onZipCodeChanged: (String) -> Unit,
    onCountryClicked: () -> Unit,
) {
    // The toolbar stays above every form state, so the back action reaches onExitClicked even
    // while loading or after a failure.
    Column(Modifier.fillMaxSize()) {
        SimpleToolbar(titleRes = R.string.document_review_title, onBack = onExitClicked)
        // The form result has four cases. Loading and Uninitialized both show only the spinner,
        // and Fail turns the throwable into error details, with retry as the primary action and
        // exit as the secondary one.
        when (val form = state.form) {
            Loading, Uninitialized -> CircularProgressBox()
            is Fail -> InlineErrorViewForDetails(
                errorDetails = form.throwable.toErrorDetails(),
                primaryAction = onRetryFetchClicked,
                secondaryAction = onExitClicked,
            )
            is Success -> Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // DocumentReviewContent emits its image row and its field column straight into
                // this Column. The 16 dp spacing and the scrolling therefore apply to them as well
                // as to the buttons below.
                DocumentReviewContent(
                    images = form.value.images,
                    fields = form.value.fields,
                    onGivenNameChanged = onGivenNameChanged,
                    onSurnameChanged = onSurnameChanged,
                    onPersonalNumberChanged = onPersonalNumberChanged,
                    onDateOfBirthChanged = onDateOfBirthChanged,
                    onCitizenshipClicked = onCitizenshipClicked,
                    onDocumentNumberChanged = onDocumentNumberChanged,
                    onExpiryDateChanged = onExpiryDateChanged,
                    onStreetNameChanged = onStreetNameChanged,
                    onRegisterStreetNumberChanged = onRegisterStreetNumberChanged,
                    onStreetNumberChanged = onStreetNumberChanged,
                    onCityChanged = onCityChanged,
                    onZipCodeChanged = onZipCodeChanged,
                    onCountryClicked = onCountryClicked,
                )
                // Both buttons take the same processing value, the negation of state.isSubmitting,
                // so they always show the same processing look.
                PrimaryPositiveButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = Texts.getText(R.string.document_review_continue),
                    processing = !state.isSubmitting,
                    onClick = onContinueClicked,
                )
                SecondaryPositiveButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = Texts.getText(R.string.document_review_scan_again),
                    processing = !state.isSubmitting,
                    onClick = onScanRetryClicked,
                )
            }
        }
    }
}

/** The captured pages above the fields read from them. */
@Composable
fun DocumentReviewContent(
    images: DocumentReviewForm.Images,
    fields: DocumentReviewForm.Fields,
    onGivenNameChanged: (String) -> Unit,
    onSurnameChanged: (String) -> Unit,
    onPersonalNumberChanged: (String) -> Unit,
    onDateOfBirthChanged: (String) -> Unit,
    onCitizenshipClicked: () -> Unit,
    onDocumentNumberChanged: (String) -> Unit,
    onExpiryDateChanged: (String) -> Unit,
    onStreetNameChanged: (String) -> Unit,
    onRegisterStreetNumberChanged: (String) -> Unit,
    onStreetNumberChanged: (String) -> Unit,
    onCityChanged: (String) -> Unit,
    onZipCodeChanged: (String) -> Unit,
    onCountryClicked: () -> Unit,
) {
    // A missing image is skipped. Each present image has weight 1, so two images split the width
    // evenly, and a single image takes the whole row.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        images.front?.let { ImagePreview(it, Modifier.weight(1f)) }
        images.back?.let { ImagePreview(it, Modifier.weight(1f)) }
    }
    FieldsSection(
        fields, onGivenNameChanged, onSurnameChanged, onPersonalNumberChanged, onDateOfBirthChanged,
        onCitizenshipClicked, onDocumentNumberChanged, onExpiryDateChanged, onStreetNameChanged,
        onRegisterStreetNumberChanged, onStreetNumberChanged, onCityChanged, onZipCodeChanged, onCountryClicked,
    )
}

@Composable
fun ImagePreview(image: Bitmap, modifier: Modifier = Modifier) {
    // A null contentDescription makes accessibility services skip the image, and the typed fields
    // below carry its content.
    Image(bitmap = image.asImageBitmap(), contentDescription = null, modifier = modifier)
}

@Composable
fun FieldsSection(
    fields: DocumentReviewForm.Fields,
    onGivenNameChanged: (String) -> Unit,
    onSurnameChanged: (String) -> Unit,
    onPersonalNumberChanged: (String) -> Unit,
    onDateOfBirthChanged: (String) -> Unit,
    onCitizenshipClicked: () -> Unit,
    onDocumentNumberChanged: (String) -> Unit,
    onExpiryDateChanged: (String) -> Unit,
    onStreetNameChanged: (String) -> Unit,
    onRegisterStreetNumberChanged: (String) -> Unit,
    onStreetNumberChanged: (String) -> Unit,
    onCityChanged: (String) -> Unit,
    onZipCodeChanged: (String) -> Unit,
    onCountryClicked: () -> Unit,
) {
    // Date of birth builds its ReviewTextField directly instead of using Field. Its status text
    // comes from birthDateStatusMessage rather than defaultStatusMessage, and it keeps
    // ReviewTextField's own IME action.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Field(R.string.document_review_first_name_title, fields.givenName, R.string.first_name_validation_error, onGivenNameChanged)
        Field(R.string.document_review_last_name_title, fields.surname, R.string.last_name_validation_error, onSurnameChanged)
        Field(R.string.document_review_birth_number_title, fields.personalNumber, R.string.birth_number_validation_error, onPersonalNumberChanged)
        ReviewTextField(
            fieldName = Texts.getText(R.string.review_date_of_birth_text),
            value = fields.dateOfBirth.value,
            status = fields.dateOfBirth.status,
            statusMessageMapper = { birthDateStatusMessage(it, R.string.date_of_birth_validation_error) },
            onValueChange = onDateOfBirthChanged,
        )
        // Citizenship and country are shown as values with a click callback only, and they have no
        // change callback. Any new value has to arrive through the state.
        FakePickerField(Texts.getText(R.string.review_nationality_text), fields.citizenship, onClick = onCitizenshipClicked)
        Field(R.string.document_review_document_number_title, fields.documentNumber, R.string.id_document_validation_error, onDocumentNumberChanged)
        Field(R.string.document_review_expiration_date_title, fields.expiryDate, R.string.expiration_date_validation_error, onExpiryDateChanged)
        Field(R.string.document_review_address_street_title, fields.streetName, R.string.street_validation_error, onStreetNameChanged)
        Field(R.string.document_review_address_register_number_title, fields.registerStreetNumber, R.string.register_number_validation_error, onRegisterStreetNumberChanged)
        Field(R.string.document_review_address_street_number_title, fields.streetNumber, R.string.street_number_validation_error, onStreetNumberChanged)
        Field(R.string.document_review_address_city_title, fields.city, R.string.city_validation_error, onCityChanged)
        // The zip code is the last text field, so it gets ImeAction.Done, while the others use
        // Field's default Next to move the keyboard on.
        Field(R.string.document_review_address_zip_title, fields.zipCode, R.string.zip_code_validation_error, onZipCodeChanged, ImeAction.Done)
        FakePickerField(Texts.getText(R.string.document_review_address_state_title), fields.country, onClick = onCountryClicked)
    }
}

/**
 * Resolves the title from its resource and binds invalidMessageRes into the status mapper. Each
 * field's error status then shows that field's own error text through defaultStatusMessage.
 */
@Composable
private fun Field(
    titleRes: Int,
    field: DocumentReviewForm.InputField,
    invalidMessageRes: Int,
    onValueChange: (String) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
) {
    ReviewTextField(
        fieldName = Texts.getText(titleRes),
        value = field.value,
        status = field.status,
        statusMessageMapper = { defaultStatusMessage(it, invalidMessageRes) },
        imeAction = imeAction,
        onValueChange = onValueChange,
    )
}
