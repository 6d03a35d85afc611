/*
 * Loads the data the backend read from the captured document into a form, lets the user edit it,
 * and sends the confirmed values back. The form lives in state as a Loading, Success or Fail
 * signal. Every edit and every check goes through edit and fields(), which only work on a loaded
 * (Success) form. continueClicked first checks locally for blank required fields and then posts
 * the confirm request. Depending on the response status, it moves on to face capture, marks the
 * fields the backend refused, or flags the birth date as underage.
 */
package sk.o2.facereco.documentreview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.util.Base64
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.facereco.documentcapture.DocumentSide
import sk.o2.facereco.remote.ApiDocumentConfirmRequest
import sk.o2.facereco.remote.ApiDocumentConfirmResponse
import sk.o2.facereco.remote.ApiDocumentReviewResponse
import sk.o2.facereco.remote.FaceRecoApiClient
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository

/**
 * Shows the data the backend read from the captured document; the user corrects it and confirms.
 * A confirmed document moves the flow on to the face capture instructions.
 */
class DocumentReviewViewModel(
    dispatcherProvider: DispatcherProvider,
    private val apiClient: FaceRecoApiClient,
    private val stateDao: FaceRecoStateDao,
    private val onboardingFlowRepository: OnboardingFlowRepository,
    private val navigator: DocumentReviewNavigator,
) : BaseViewModel<DocumentReviewViewModel.State>(State(), dispatcherProvider) {

    /**
     * isSubmitting is true while a confirm request is in flight, and continueClicked refuses to
     * start another one while it is set.
     */
    data class State(
        val form: Signal<DocumentReviewForm> = Loading,
        val isSubmitting: Boolean = false,
    )

    /**
     * Records the DOCUMENT_REVIEW checkpoint and then starts the first load of the form.
     */
    override fun setup() {
        onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.DOCUMENT_REVIEW)
        fetch()
    }

    fun exitClicked() = navigator.exitScreen()

    fun retryFetchClicked() = fetch()

    fun scanRetryClicked() = navigator.openDocumentCapture()

    /**
     * Each change handler replaces one field's value and resets its status to Pending. While the
     * form is not loaded, the change is dropped.
     */
    fun givenNameChanged(value: String) = edit { copy(givenName = givenName.edited(value)) }

    fun surnameChanged(value: String) = edit { copy(surname = surname.edited(value)) }

    fun personalNumberChanged(value: String) = edit { copy(personalNumber = personalNumber.edited(value)) }

    fun dateOfBirthChanged(value: String) = edit { copy(dateOfBirth = dateOfBirth.edited(value)) }

    fun documentNumberChanged(value: String) = edit { copy(documentNumber = documentNumber.edited(value)) }

    fun expiryDateChanged(value: String) = edit { copy(expiryDate = expiryDate.edited(value)) }

    fun streetNameChanged(value: String) = edit { copy(streetName = streetName.edited(value)) }

    fun registerStreetNumberChanged(value: String) =
        edit { copy(registerStreetNumber = registerStreetNumber.edited(value)) }

    fun streetNumberChanged(value: String) = edit { copy(streetNumber = streetNumber.edited(value)) }

    fun cityChanged(value: String) = edit { copy(city = city.edited(value)) }

    fun zipCodeChanged(value: String) = edit { copy(zipCode = zipCode.edited(value)) }

    /**
     * Passes the currently picked country code, or null when the form is not loaded or nothing has
     * been picked yet.
     */
    fun citizenshipClicked() = navigator.openCitizenshipSelection(fields()?.citizenship?.code)

    fun countryClicked() = navigator.openCountrySelection(fields()?.country?.code)

    /**
     * A field of 0 sets citizenship; any other value sets country.
     */
    fun dispatch(action: CountrySelectionAction) = edit {
        if (action.field == 0) copy(citizenship = action.country) else copy(country = action.country)
    }

    fun continueClicked() {
        // Returns early, with no request, when the form is not loaded or a submission is already
        // running.
        val fields = fields() ?: return
        if (state.value.isSubmitting) return
        // Every field but the register number and the street number must be filled in.
        val checked = fields.mapInputs {
            // Blank optional fields and non-blank fields keep their status. Any other blank field
            // gets the EMPTY reason for its id.
            if (it.value.isBlank() && it.id !in OPTIONAL_FIELDS) it.copy(status = Invalid(reasonFor(it.id, EMPTY))) else it
        }
        // Checks the same condition on the marked fields. For example, a blank SURNAME makes edit
        // store the marked fields and return without sending anything.
        if (checked.inputs.any { it.value.isBlank() && it.id !in OPTIONAL_FIELDS }) {
            edit { checked }
            return
        }
        // Set before launching, so a second tap returns at the isSubmitting check while this
        // request runs.
        reduce { it.copy(isSubmitting = true) }
        scope.launch {
            try {
                // A missing face reco state throws here and ends in the generic catch, which shows
                // the error.
                val faceRecoState = stateDao.currentState() ?: error("No face reco state")
                // Each input is sent as one line holding its trimmed value. Citizenship and
                // country are added only when picked, so a null pick leaves its item out of the
                // request.
                val request = ApiDocumentConfirmRequest(
                    faceRecoState.country,
                    fields.inputs.map { input ->
                        ApiDocumentConfirmRequest.Field(input.id, listOf(ApiDocumentConfirmRequest.Field.Line(input.value.trim())))
                    } + listOfNotNull(
                        // The picked citizenship and state go as items with the country's code.
                        fields.citizenship?.let { ApiDocumentConfirmRequest.Field("NATIONALITY", listOf(ApiDocumentConfirmRequest.Field.Line(it.code))) },
                        fields.country?.let { ApiDocumentConfirmRequest.Field("STATE", listOf(ApiDocumentConfirmRequest.Field.Line(it.code))) },
                    ),
                )
                val response = withContext(dispatcherProvider.io) {
                    apiClient.confirmDocument(faceRecoState.tid.value, request)
                }
                // The flag is cleared before the status is handled, so every response status
                // leaves the screen ready to submit again.
                reduce { it.copy(isSubmitting = false) }
                when (response.status) {
                    ApiDocumentConfirmResponse.Status.OK -> {
                        // Stores the trimmed given name, surname and personal number in the face
                        // reco state before saving the next checkpoint and navigating.
                        stateDao.update {
                            it.copy(
                                person = FaceRecoState.Person(
                                    fields.givenName.value.trim(),
                                    fields.surname.value.trim(),
                                    fields.personalNumber.value.trim(),
                                ),
                            )
                        }
                        onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.FACE_CAPTURE_INSTRUCTIONS)
                        navigator.openFaceCaptureInstructions()
                    }
                    ApiDocumentConfirmResponse.Status.INVALID -> {
                        // If the backend lists one field more than once, associate keeps the last
                        // reason given for it.
                        val refused = response.validations.associate { it.field to it.reason }
                        edit {
                            mapInputs { input ->
                                val reason = refused[input.id] ?: return@mapInputs input.copy(status = Valid(isValid = true, highlighted = false))
                                // Maps the backend reason to an index into the reason enums; any
                                // other string counts as REFUSED. For example, INVALID_FORMAT on
                                // DATE_OF_BIRTH gives BirthDateInvalidReason.entries[1].
                                val index = if (reason == "EMPTY") EMPTY else if (reason == "INVALID_FORMAT") INVALID_FORMAT else REFUSED
                                input.copy(status = Invalid(reasonFor(input.id, index)))
                            }
                        }
                    }
                    // Only the birth date status changes; every other field keeps its status.
                    ApiDocumentConfirmResponse.Status.UNDERAGE ->
                        edit { copy(dateOfBirth = dateOfBirth.copy(status = Invalid(BirthDateInvalidReason.UNDERAGE))) }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope is not reported as an error.
                throw e
            } catch (e: Exception) {
                // The form keeps the user's values; only the flag is cleared before the error is
                // shown.
                reduce { it.copy(isSubmitting = false) }
                navigator.showError(e)
            }
        }
    }

    /**
     * Setting Loading replaces any loaded form, so a retry discards earlier edits. Any exception
     * during the load becomes Fail(e).
     */
    private fun fetch() {
        reduce { it.copy(form = Loading) }
        scope.launch {
            val form = try {
                val faceRecoState = stateDao.currentState() ?: error("No face reco state")
                withContext(dispatcherProvider.io) { apiClient.documentReview(faceRecoState.tid.value).toForm() }
            } catch (e: Exception) {
                reduce { it.copy(form = Fail(e)) }
                return@launch
            }
            reduce { it.copy(form = Success(form)) }
        }
    }

    /**
     * Null unless the form is loaded.
     */
    private fun fields(): DocumentReviewForm.Fields? = (state.value.form as? Success)?.value?.fields

    /**
     * Applies the change to the fields of a loaded form; in any other state, the state is returned
     * unchanged.
     */
    private fun edit(change: DocumentReviewForm.Fields.() -> DocumentReviewForm.Fields) {
        reduce { state ->
            val form = (state.form as? Success)?.value ?: return@reduce state
            state.copy(form = Success(form.copy(fields = form.fields.change())))
        }
    }

    private companion object {
        /**
         * These values are positions in the entries of the reason enums, so both enums must list
         * their reasons in this order.
         */
        const val EMPTY = 0
        const val INVALID_FORMAT = 1
        const val REFUSED = 2

        /**
         * Field ids exempt from the blank check in continueClicked.
         */
        val OPTIONAL_FIELDS = setOf("REGISTER_STREET_NUMBER", "STREET_NUMBER")

        /**
         * DATE_OF_BIRTH takes birth date reasons, and every other id takes the default reasons,
         * both chosen by position.
         */
        fun reasonFor(id: String, index: Int): InvalidReason =
            if (id == "DATE_OF_BIRTH") BirthDateInvalidReason.entries[index] else DefaultInvalidReason.entries[index]

        /** A value the user typed is checked again by the backend on confirm. */
        fun DocumentReviewForm.InputField.edited(value: String) = copy(value = value, status = Pending)

        /**
         * Joins each field's lines with spaces and trims the result, so lines "Jan" and "Peter"
         * give "Jan Peter". A repeated id keeps its last value. Citizenship and country always
         * start unpicked.
         */
        fun ApiDocumentReviewResponse.toForm(): DocumentReviewForm {
            val values = fields.associate { field -> field.id to field.lines.joinToString(" ") { it.value }.trim() }
            // A value read from the document is shown highlighted, for the user to check.
            fun input(id: String): DocumentReviewForm.InputField {
                // An id the backend did not return gets an empty value.
                val value = values[id].orEmpty()
                // A read value is highlighted but not yet valid; an empty one is Pending.
                val status = if (value.isEmpty()) Pending else Valid(isValid = false, highlighted = true)
                return DocumentReviewForm.InputField(id, value, status)
            }
            return DocumentReviewForm(
                DocumentReviewForm.Images(image(DocumentSide.FRONT), image(DocumentSide.BACK)),
                DocumentReviewForm.Fields(
                    givenName = input("GIVEN_NAMES"),
                    surname = input("SURNAME"),
                    personalNumber = input("PERSONAL_NUMBER"),
                    dateOfBirth = input("DATE_OF_BIRTH"),
                    citizenship = null,
                    documentNumber = input("DOCUMENT_NUMBER"),
                    expiryDate = input("DATE_OF_EXPIRY"),
                    streetName = input("STREET"),
                    registerStreetNumber = input("REGISTER_STREET_NUMBER"),
                    streetNumber = input("STREET_NUMBER"),
                    city = input("CITY"),
                    zipCode = input("ZIP"),
                    country = null,
                ),
            )
        }

        /**
         * Takes the first image for the side, decodes its Base64 text, and then decodes the bytes
         * into a bitmap. The result is null when there is no image for that side, or when
         * BitmapFactory cannot decode the bytes.
         */
        fun ApiDocumentReviewResponse.image(side: DocumentSide): Bitmap? =
            images.firstOrNull { it.side == side }?.let { Base64.getDecoder().decode(it.image) }
                ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }
}
