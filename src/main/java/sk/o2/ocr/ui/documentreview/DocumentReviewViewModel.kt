/*
 * Drives the document review screen of an onboarding flow. It keeps the transaction, the reviewed
 * document fields, countries, image paths and a review status in one State, and every change goes
 * through setState. Loading a transaction stores its review data and then looks up the address by
 * city and street; that lookup either fills the ZIP and deselects the STATE combo, or marks STATE
 * as selected. User edits pass through updateReviewItem, which checks a copy of the field against
 * an edit rule and per-field rules and writes the copy back only when all checks pass. Confirming
 * sends the data to the repository and maps the result, including an age check, onto reviewState.
 */
package sk.o2.ocr.ui.documentreview

import java.util.HashMap
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.ext.asSignal
import sk.o2.base.ext.catchAsSignal
import sk.o2.base.ext.withLoading
import sk.o2.base.ui.BaseViewModel
import sk.o2.ocr.data.OcrRepository
import sk.o2.ocr.data.computeDiff
import sk.o2.ocr.data.model.documentconfirm.DocumentConfirmData
import sk.o2.ocr.data.model.documentreview.DocumentReviewData
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemCombo
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemField
import sk.o2.ocr.data.model.documentreview.DocumentReviewResponseFieldEditRule.EditRuleType
import sk.o2.ocr.data.model.documentreview.ReviewFieldId
import sk.o2.ocr.utils.OcrValidationUtils
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.ReviewError
import sk.o2.radost.onboarding.country.Country
import sk.o2.radost.onboarding.country.CountryRepository

/**
 * Holds the review State and runs repository calls in scope, turning each result into a State
 * change through setState.
 */
internal class DocumentReviewViewModel(
    state: State,
    dispatcherProvider: DispatcherProvider,
    internal val ocrRepository: OcrRepository,
    private val onboardingLogouter: OnboardingLogouter,
    private val countryRepository: CountryRepository,
    internal val onboardingFlow: OnboardingFlow,
    private val analytics: Analytics
) : BaseViewModel<DocumentReviewViewModel.State>(state, dispatcherProvider) {

    /**
     * data stays null until getDocumentReview succeeds; methods that need it either return an
     * error or throw while it is null.
     */
    data class State(

        val transactionId: String?,

        val data: DocumentReviewData?,

        val countries: List<Country>?,

        val frontImagePath: String?,

        val backImagePath: String?,

        val faceImagePath: String?,

        val reviewState: ReviewState
    )

    /**
     * Both setup coroutines are launched independently, so neither waits for the other to finish.
     */
    override fun setup() {
        scope.launch(block = setupFirstJob())
        scope.launch(block = setupSecondJob())
    }

    companion object {
        /**
         * Maps error code strings to the ReviewError value for each code.
         */
        val errorCodeMap: HashMap<String, ReviewError> = hashMapOf(
            "EGOV_HP_1820" to ReviewError.MOI_DOCUMENT_ID_CHECK_ERROR,
            "EGOV_HP_1815" to ReviewError.MOI_DATA_CHECK_ERROR,
            "1020" to ReviewError.MOI_GENERAL_ERROR,
            "1021" to ReviewError.MOI_GENERAL_ERROR,
            "1018" to ReviewError.MOI_EXPIRY_DATE_CHECK_ERROR,
            "1020" to ReviewError.MOI_GENERAL_ERROR,
            "EGOV_HP_1801" to ReviewError.MOI_DEAD_CHECK_ERROR,
            "EGOV_HP_1809" to ReviewError.MOI_ELIGIBLE_CHECK_ERROR,
            "EGOV_HP_1817" to ReviewError.MOI_RESIDENCE_CHECK_ERROR,
            "EGOV_HP_1805" to ReviewError.MOI_TOWN_CHECK_ERROR,
            "EGOV_HP_1806" to ReviewError.MOI_STREET_CHECK_ERROR,
            "EGOV_HP_1807" to ReviewError.MOI_REGISTER_NUMBER_CHECK_ERROR,
            "EGOV_HP_1808" to ReviewError.MOI_STREET_NUMBER_CHECK_ERROR,
            "BL_FACERECO" to ReviewError.MOI_FAILED_BL_FACERECO_ERROR,
        )
    }

    /**
     * Validates one user edit and returns OK or the kind of error. Work is done on a copy() of the
     * item, so assignments below never change updatedItem itself; on any failure userValue is
     * restored on the copy and State is left as it was.
     */
    fun updateReviewItem(updatedItem: DocumentReviewItemField, value: String?): ReviewValidationResult {
        updatedItem.copy().let { field ->
            val backupValue = field.userValue

            // Without loaded review data the edit is rejected with GENERAL_ERROR and nothing else
            // runs.
            val documentReviewData = state.value.data
                ?: return ReviewValidationResult(
                    ReviewValidationResult.Status.ERROR,
                    ReviewValidationResult.ValidationError.GENERAL_ERROR
                )

            // The four address parts use resolvedValue; the casts throw if a part is missing or is
            // not a DocumentReviewItemField.
            val city = (documentReviewData.fields[ReviewFieldId.CITY] as DocumentReviewItemField).resolvedValue
            val street = (documentReviewData.fields[ReviewFieldId.STREET] as DocumentReviewItemField).resolvedValue
            val register = (documentReviewData.fields[ReviewFieldId.REGISTER_NUMBER] as DocumentReviewItemField).resolvedValue
            val number = (documentReviewData.fields[ReviewFieldId.STREET_NUMBER] as DocumentReviewItemField).resolvedValue
            // For the four address ids, userValue briefly becomes all four parts joined with the
            // new value in that part's slot, so the edit rule below measures the change against
            // the whole address. For example, editing STREET to "Main" with city "Town", register
            // "12" and number "3" gives "TownMain123". Other fields use the raw value.
            when (field.id) {
                "STREET" -> field.userValue = concatParts(city, value, register, number)
                "STREET_NUMBER" -> field.userValue = concatParts(city, street, register, value)
                "REGISTER_NUMBER" -> field.userValue = concatParts(city, street, value, number)
                "CITY" -> field.userValue = concatParts(value, street, register, number)
                else -> field.userValue = value
            }

            var basicValidation = true

            // A STREET_NUMBER that is empty both in its OCR value and in the new input is accepted
            // at once; flags are cleared on the copy, but State is not updated.
            if (field.id == "STREET_NUMBER" && (field.value.isNullOrEmpty() && value.isNullOrEmpty())) {
                field.warning = false
                field.error = false
                return ReviewValidationResult(ReviewValidationResult.Status.OK, null)
            }
            // When the document fails isDocumentValid, a ZIP edit skips both the edit rule and the
            // final isValid check; only the ZIP check further down applies.
            if (field.id == "ZIP" && !OcrValidationUtils.isDocumentValid(state.value.data!!)) {
                basicValidation = false
            }
            // The run block yields null when userValue, editRule or its type is missing. Only an
            // explicit false from a rule rejects the edit, so null counts as passing.
            if (basicValidation && run {
                    field.userValue?.let { userValue ->
                        field.editRule?.let { editRule ->
                            editRule.editRuleType?.let { editRuleType ->
                                val ocrWord = field.editRuleValue!!
                                val userWord = userValue

                                // Only the lengths of computeDiff's result pair are used: the
                                // larger one is the correction count. If the pair were "ab" and
                                // "c", totalCorrections would be 2.
                                val (ocrWordOrig, userWordOrig) = computeDiff(ocrWord, userWord, hashMapOf())

                                // number of characters corrected between the OCR value and the user value
                                val totalCorrections = max(ocrWordOrig.length, userWordOrig.length)

                                when (editRuleType) {
                                    // The count must not exceed the limit: with a limit of 3,
                                    // three corrections pass and four fail.
                                    EditRuleType.CHARACTER_LIMIT -> {
                                        (totalCorrections <= editRule.value!!)
                                    }
                                    EditRuleType.PERCENTAGE_LIMIT -> {
                                        if (userWord.isNotEmpty()) {
                                            // Corrections are divided by the OCR word length and
                                            // compared directly with editRule.value. For example,
                                            // 2 corrections on a 10-character word give 0.2, which
                                            // passes any limit of at least 0.2. An empty user word
                                            // fails this rule outright.
                                            val correctedPercentage = (totalCorrections.toDouble() / ocrWord.length)
                                            (correctedPercentage <= editRule.value!!)
                                        } else false
                                    }
                                }
                            }
                        }
                    }

                } == false) {
                // The copy gets its earlier userValue back before the rejection is returned.
                field.userValue = backupValue
                return ReviewValidationResult(ReviewValidationResult.Status.ERROR,
                    ReviewValidationResult.ValidationError.EDIT_RULE_BROKEN)
            }

            // From here on, checks run on the raw input rather than the combined address.
            field.userValue = value

            // validateMrzDate checks the expiry date against the whole review data. Because of
            // this, DATE_OF_EXPIRY is exempt from the mandatory-value check that follows.
            if (field.id == "DATE_OF_EXPIRY" && !OcrValidationUtils.validateMrzDate(field, state.value.data!!)) {
                field.userValue = backupValue
                return ReviewValidationResult(ReviewValidationResult.Status.ERROR,
                    ReviewValidationResult.ValidationError.WRONG_DATE_OF_EXPIRY)
            }

            // Every field other than DATE_OF_EXPIRY must end up with a non-empty value.
            if (field.id != "DATE_OF_EXPIRY" && (field.userValue == null || field.userValue.isNullOrEmpty())) {
                field.userValue = backupValue
                return ReviewValidationResult(ReviewValidationResult.Status.ERROR,
                    ReviewValidationResult.ValidationError.MISSING_MANDATORY_FIELD)
            }

            if (field.id == "PERSONAL_NUMBER" && !OcrValidationUtils.validatePersonalNumber(field)) {
                field.userValue = backupValue
                return ReviewValidationResult(ReviewValidationResult.Status.ERROR,
                    ReviewValidationResult.ValidationError.GENERAL_ERROR)
            }

            // On a document that passes isDocumentValid, ZIP must be non-empty and pass isValid;
            // otherwise being non-empty is enough.
            if (field.id == "ZIP") {
                val zipValidationSuccess = if (OcrValidationUtils.isDocumentValid(state.value.data!!)) {
                    OcrValidationUtils.validateNotEmpty(field) && field.isValid
                } else OcrValidationUtils.validateNotEmpty(field)

                if (!zipValidationSuccess) {
                    field.userValue = backupValue
                    return ReviewValidationResult(ReviewValidationResult.Status.ERROR,
                        ReviewValidationResult.ValidationError.GENERAL_ERROR)
                }
            }

            // basicValidation is false only for ZIP on an invalid document, so that case skips
            // this generic check.
            if (basicValidation && !field.isValid) {
                field.userValue = backupValue
                return ReviewValidationResult(ReviewValidationResult.Status.ERROR,
                    ReviewValidationResult.ValidationError.GENERAL_ERROR)
            }

            // Warning and error flags are cleared only after every check has passed.
            field.warning = false
            field.error = false

            // The accepted copy replaces the entry under ReviewFieldId.valueOf(field.id). valueOf
            // throws IllegalArgumentException if the id is not a ReviewFieldId name.
            val reviewData = state.value.data!!
            val reviewFields = reviewData.fields.toMutableMap()
            reviewFields[ReviewFieldId.valueOf(field.id)] = field

            val fields = reviewFields.toMap()
            setState(reviewItemUpdate(reviewData, fields))

            return ReviewValidationResult(ReviewValidationResult.Status.OK, null)
        }


    }

    /**
     * Joins the parts with no separator, in the city, street, register, number order used by
     * updateReviewItem.
     */
    private fun concatParts(first: String?,
                            second: String?,
                            third: String?,
                            fourth: String?) = "$first$second$third$fourth"

    /**
     * Marks the STATE combo as selected and stores the updated fields. It throws
     * IllegalStateException when no review data is loaded. getAddressData calls it when the lookup
     * returns an empty ZIP or fails.
     */
    fun enableStateChange() {

        val documentReviewData = state.value.data
            ?: error("No review data")

        val updatedFields = documentReviewData.fields.toMutableMap()

        val updated = (updatedFields[ReviewFieldId.STATE] as DocumentReviewItemCombo).withSelected(true)
        updatedFields[ReviewFieldId.STATE] = updated

        val fields = updatedFields.toMap()

        setState(enableStateChangeUpdate(documentReviewData, fields))

    }


    /**
     * Applies the reducer to the current state value and writes the result back. Each call reads
     * state.value afresh, so a reducer sees earlier updates.
     */
    private fun setState(reducer: State.() -> State) {
        state.value = state.value.reducer()
    }

    private fun documentConfirm(
        requestData: String,
        data: DocumentReviewData,
    ) {
        // The confirm call is wrapped as a signal flow. Its Loading emission switches reviewState
        // to Processing before Success or Fail arrives.
        scope.launch {
            suspend {
                ocrRepository.confirmStep(requestData, data)
            }
                .catchAsSignal()
                .withLoading(true)
                .collect { confirmResult ->
                    when (confirmResult) {
                        Loading -> setState {
                            copy(reviewState = ReviewState.Processing)
                        }

                        is Success -> {
                            val confirmData = confirmResult.value

                            // A null age-check result sets reviewState to Idle and ends handling
                            // here, so no later step runs.
                            val ageCheckPassed =
                                confirmData.birthNumberAgeCheckValid
                            if (ageCheckPassed == null) {
                                setState { copy(reviewState = ReviewState.Idle) }
                                return@collect
                            }

                            // A non-SUCCESS status shows the age-check error or, if the age check
                            // passed, the general error, and stops before the next check.
                            if (confirmData.status != DocumentConfirmData.Status.SUCCESS) {
                                if (!ageCheckPassed) {
                                    setState { copy(reviewState = ReviewState.Error(ReviewError.AGE_CHECK_ERROR)) }
                                } else {
                                    setState { copy(reviewState = ReviewState.Error(ReviewError.GENERAL_ERROR)) }
                                }
                                return@collect
                            }

                            // The follow-up check starts only when a transactionId is stored, and
                            // it is given that id, not the requestData sent to confirm.
                            state.value.transactionId?.let {
                                getMoiIdDataCheck(
                                    requestData = it,
                                )
                            }
                        }

                        is Fail -> {
                            // Any failure of the confirm call is shown as IO_ERROR, whatever its
                            // cause.
                            setState { copy(reviewState = ReviewState.Error(ReviewError.IO_ERROR)) }
                        }
                    }
                }
        }
    }

    private fun getMoiIdDataCheck(
        requestData: String,
    ) {
        scope.launch {

        }
    }

    private fun getAddressData(
        city: String,
        street: String
    ) {
        // Loading is ignored here, so unlike the other calls reviewState does not change while the
        // lookup runs.
        scope.launch {
            suspend {
                ocrRepository.fetchAddressData(city, street)
            }
                .asSignal()
                .collect { returnResult ->
                    when (returnResult) {
                        Loading -> Unit

                        is Success -> {
                            val addressData = returnResult.value
                            analytics.track("document_review") { }
                            // The review data is read again after the lookup returns; without it
                            // the handler throws.
                            val currentData = state.value.data
                                ?: throw IllegalStateException("No review data")

                            // An empty ZIP is handled the same way as a failed lookup, by
                            // selecting STATE.
                            if (addressData.zip.length == 0) {
                                enableStateChange()
                            } else {
                                val updatedFields = currentData.fields
                                    .toMutableMap()

                                val zipField =
                                    updatedFields[ReviewFieldId.ZIP] as DocumentReviewItemField

                                // The ZIP goes into the field's value, not userValue, and STATE is
                                // deselected in the same update.
                                updatedFields[ReviewFieldId.ZIP] =
                                    zipField.copy(value = addressData.zip)

                                val stateCombo =
                                    updatedFields[ReviewFieldId.STATE] as DocumentReviewItemCombo

                                updatedFields[ReviewFieldId.STATE] =
                                    stateCombo.withSelected(false)

                                // The new field map replaces the data; reviewState is left
                                // unchanged.
                                setState {
                                    copy(
                                        data = DocumentReviewData.withFields(
                                            currentData,
                                            updatedFields.toMap()
                                        )
                                    )
                                }
                            }
                        }

                        is Fail -> {
                            // On a failed lookup STATE is selected instead of filling the ZIP.
                            enableStateChange()
                        }
                    }
                }
        }
    }

    /**
     * Loads the transaction, stores its review data, and then starts the address lookup that fills
     * ZIP or selects STATE.
     */
    private fun getDocumentReview(
        requestData: String
    ) {
        scope.launch {
            suspend { ocrRepository.fetchTransaction(requestData) }
                .catchAsSignal()
                .withLoading()
                .collect { reviewResult ->
                    when (reviewResult) {
                        // Loading sets Processing; Success or Fail then replaces it.
                        Loading -> setState {
                            copy(reviewState = ReviewState.Processing)
                        }

                        is Success -> {
                            val doc = reviewResult.value
                            OcrValidationUtils.isDocumentValid(doc.documentReviewData)

                            // Data and Idle are stored before the lookup, and the data is read
                            // back from state so that getAddressData starts from what was stored.
                            setState { copy(data = doc.documentReviewData, reviewState = ReviewState.Idle) }

                            val reviewData = state.value.data
                            if (reviewData != null) {
                                val cityCombo =
                                    reviewData.fields[ReviewFieldId.CITY] as DocumentReviewItemField
                                val streetField =
                                    reviewData.fields[ReviewFieldId.STREET] as DocumentReviewItemField

                                // City and street are passed as their OCR value, not the
                                // resolvedValue that updateReviewItem uses.
                                getAddressData(
                                    cityCombo.value,
                                    streetField.value,
                                )
                            }
                        }

                        is Fail -> {
                            // A failed transaction fetch leaves data unchanged and shows
                            // REVIEW_FAILED.
                            setState { copy(reviewState = ReviewState.Error(ReviewError.REVIEW_FAILED)) }
                        }
                    }
                }
        }
    }
}
