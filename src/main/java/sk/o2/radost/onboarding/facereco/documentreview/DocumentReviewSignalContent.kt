/*
 * Renders the document review screen according to the loading state of its form signal. The class
 * is built once with the view model state and every UI callback, and is then invoked as a
 * composable with the current Signal. On success it forwards the form and the callbacks to
 * DocumentReviewContent. On failure it uses only the help and back callbacks for the error view.
 */
package sk.o2.radost.onboarding.facereco.documentreview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.facereco.documentreview.DocumentPageWithData
import sk.o2.facereco.documentreview.DocumentReviewForm
import sk.o2.facereco.documentreview.DocumentReviewViewModel
import sk.o2.radost.base.composables.CircularProgressBox
import sk.o2.radost.base.composables.InlineErrorViewForDetails
import sk.o2.radost.base.utils.toErrorDetails

/**
 * The constructor values are fixed for the instance's lifetime, so the rendered submit state and
 * handlers are always those it was built with.
 */
class DocumentReviewSignalContent(
    private val state: DocumentReviewViewModel.State,
    private val onBackClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val onContinueClick: () -> Unit,
    private val onDocumentNumberChanged: (String) -> Unit,
    private val onNameChanged: (String) -> Unit,
    private val onSurnameChanged: (String) -> Unit,
    private val onBirthDateChanged: (String) -> Unit,
    private val onCloseClick: () -> Unit,
    private val onCountryClick: (DocumentPageWithData) -> Unit,
    private val onCitizenshipClick: (DocumentPageWithData) -> Unit,
    private val onExpiryDateChanged: (String) -> Unit,
    private val onIssueDateChanged: (String) -> Unit,
    private val onAddressChanged: (String) -> Unit,
    private val onPostalCodeChanged: (String) -> Unit,
    private val onCityChanged: (String) -> Unit,
    private val onConfirmClick: () -> Unit,
    private val onHelpClick: () -> Unit,
) {

    /**
     * Called as a composable function; the signal decides which of three views appears.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        signal: Signal<DocumentReviewForm>,
    ) {
        // Loading and Uninitialized share the spinner. Fail converts the throwable into error
        // details, with help as the positive action and back as the negative one.
        when (signal) {
            is Loading, Uninitialized -> CircularProgressBox()

            is Success -> {
                // Only a successful signal carries a form: its images become the photos and its
                // fields become the editable state.
                val form = signal.value
                // isSubmitting comes from the captured view model state rather than from the form,
                // so submission progress can show while the form stays displayed.
                DocumentReviewContent(
                    photos = form.images,
                    state = form.fields,
                    isSubmitting = state.isSubmitting,
                    onBackClick = onBackClick,
                    onRetryClick = onRetryClick,
                    onContinueClick = onContinueClick,
                    onDocumentNumberChanged = onDocumentNumberChanged,
                    onNameChanged = onNameChanged,
                    onSurnameChanged = onSurnameChanged,
                    onBirthDateChanged = onBirthDateChanged,
                    onCloseClick = onCloseClick,
                    onCountryClick = onCountryClick,
                    onCitizenshipClick = onCitizenshipClick,
                    onExpiryDateChanged = onExpiryDateChanged,
                    onIssueDateChanged = onIssueDateChanged,
                    onAddressChanged = onAddressChanged,
                    onPostalCodeChanged = onPostalCodeChanged,
                    onCityChanged = onCityChanged,
                    onConfirmClick = onConfirmClick
                )
            }

            is Fail -> InlineErrorViewForDetails(
                errorDetails = signal.throwable.toErrorDetails(),
                onPositiveAction = onHelpClick,
                onNegativeAction = onBackClick
            )
        }
    }
}
