package sk.o2.ocr.ui.documentreview

import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.ext.asSignal
import sk.o2.base.ext.catchAsSignal
import sk.o2.base.ext.withLoading
import sk.o2.ocr.data.OcrRepository
import sk.o2.ocr.data.model.documentconfirm.DocumentConfirmData
import sk.o2.ocr.data.model.documentreview.DocumentReviewData
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemCombo
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemField
import sk.o2.ocr.data.model.documentreview.ReviewFieldId
import sk.o2.ocr.utils.OcrValidationUtils
import sk.o2.radost.onboarding.ReviewError

class DocumentReviewViewModel {

    private lateinit var ocrRepository: OcrRepository
    private lateinit var analytics: Analytics
    private lateinit var scope: CoroutineScope
    private lateinit var state: MutableStateFlow<State>
    /**
     * The reducer runs on the current value, and its result replaces it.
     */
    private fun setState(reducer: State.() -> State) {
        state.value = state.value.reducer()
    }

    data class State(
        val transactionId: String?,
        val data: DocumentReviewData?,
        val countries: List<String>?,
        val frontImagePath: String?,
        val backImagePath: String?,
        val faceImagePath: String?,
        val reviewState: ReviewState?
    )

    // Re-enables manual selection of the state when the address lookup gives no ZIP
    private fun enableStateChange() {
        /**
         * Without loaded review data there is nothing to update.
         */
        val data = state.value.data ?: return
        /**
         * The map is copied so the held data's fields are not changed in place. withFields builds
         * the new data.
         */
        val fields = data.fields.toMutableMap()
        /**
         * The cast throws if the STATE entry is missing or is not a combo. The same applies to the
         * other field casts in this class.
         */
        val stateCombo = fields[ReviewFieldId.STATE] as DocumentReviewItemCombo
        fields[ReviewFieldId.STATE] = stateCombo.withSelected(true)
        setState {
            copy(
                data = DocumentReviewData.withFields(data, fields.toMap())
            )
        }
    }

    private fun documentConfirm(
        requestData: String,
        data: DocumentReviewData,
    ) {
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

                            // A null age-check result clears reviewState and ends handling here,
                            // so no later step runs.
                            val ageCheckPassed =
                                confirmData.birthNumberAgeCheckValid
                            if (ageCheckPassed == null) {
                                setState { copy(reviewState = null) }
                                return@collect
                            }

                            // Any status other than SUCCESS clears reviewState and stops before
                            // the next check.
                            if (confirmData.status != DocumentConfirmData.Status.SUCCESS) {
                                if (!ageCheckPassed) {
                                    setState { copy(reviewState = null) }
                                } else {
                                    setState { copy(reviewState = null) }
                                }
                                return@collect
                            }

                            // The next check only runs when a transaction id is held in state.
                            state.value.transactionId?.let {
                                getMoiIdDataCheck(
                                    requestData = it,
                                )
                            }
                        }

                        is Fail -> {
                            // Every confirm failure is reported as IO_ERROR.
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
        scope.launch {
            suspend {
                ocrRepository.fetchAddressData(city, street)
            }
                .asSignal()
                .collect { returnResult ->
                    when (returnResult) {
                        // Loading here leaves the screen state untouched, so no Processing state
                        // is shown during the lookup.
                        Loading -> Unit

                        is Success -> {
                            val addressData = returnResult.value
                            analytics.track("document_review") { }
                            // This throws if no review data is held. getDocumentReview stores it
                            // before starting this lookup.
                            val currentData = state.value.data
                                ?: throw IllegalStateException("No review data")

                            // An empty ZIP from the lookup means manual state choice. Otherwise
                            // the ZIP is filled in and the state combo gets the selected flag
                            // false, the opposite of enableStateChange.
                            if (addressData.zip.length == 0) {
                                enableStateChange()
                            } else {
                                val updatedFields = currentData.fields
                                    .toMutableMap()

                                val zipField =
                                    updatedFields[ReviewFieldId.ZIP] as DocumentReviewItemField

                                updatedFields[ReviewFieldId.ZIP] =
                                    zipField.copy(value = addressData.zip)

                                val stateCombo =
                                    updatedFields[ReviewFieldId.STATE] as DocumentReviewItemCombo

                                updatedFields[ReviewFieldId.STATE] =
                                    stateCombo.withSelected(false)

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
                            // A failed lookup falls back to manual state selection, the same as an
                            // empty ZIP.
                            enableStateChange()
                        }
                    }
                }
        }
    }

    private fun getDocumentReview(
        requestData: String
    ) {
        scope.launch {
            suspend { ocrRepository.fetchTransaction(requestData) }
                .catchAsSignal()
                .withLoading()
                .collect { reviewResult ->
                    when (reviewResult) {
                        Loading -> setState {
                            copy(reviewState = ReviewState.Processing)
                        }

                        is Success -> {
                            val doc = reviewResult.value
                            OcrValidationUtils.isDocumentValid(doc.documentReviewData)

                            // Data is stored before being read back below, so the address lookup
                            // uses the fields just fetched.
                            setState { copy(data = doc.documentReviewData, reviewState = null) }

                            val reviewData = state.value.data
                            if (reviewData != null) {
                                // CITY is read as a plain text field, not a combo. Both values
                                // feed the address lookup.
                                val cityCombo =
                                    reviewData.fields[ReviewFieldId.CITY] as DocumentReviewItemField
                                val streetField =
                                    reviewData.fields[ReviewFieldId.STREET] as DocumentReviewItemField

                                getAddressData(
                                    cityCombo.value,
                                    streetField.value,
                                )
                            }
                        }

                        is Fail -> {
                            // Any fetch failure is reported as REVIEW_FAILED.
                            setState { copy(reviewState = ReviewState.Error(ReviewError.REVIEW_FAILED)) }
                        }
                    }
                }
        }
    }

    companion object {

        val errorCodeMap = HashMap<String, String>()

    }
}
