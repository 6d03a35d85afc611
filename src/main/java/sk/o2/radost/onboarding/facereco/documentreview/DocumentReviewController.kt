/*
 * Hosts the Compose document review screen in the onboarding flow and serves as navigator for its
 * view model. createViewModel hands this controller to the view model factory, which lets the view
 * model call the exit, selection, capture and error methods here. The country and citizenship
 * pickers are pushed with this controller as their target. Their results come back through the
 * listener callbacks and are dispatched as a CountrySelectionAction.
 */
package sk.o2.radost.onboarding.facereco.documentreview

import androidx.compose.runtime.Composable
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.country.Country
import sk.o2.facereco.documentreview.CountrySelectionAction
import sk.o2.facereco.documentreview.DocumentReviewNavigator
import sk.o2.facereco.documentreview.DocumentReviewViewModel
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.utils.DefaultErrorDetailsMapperImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.facereco.documentcapture.DocumentCaptureController
import sk.o2.radost.onboarding.facereco.facecaptureinstructions.FaceCaptureInstructionsController
import sk.o2.radost.onboarding.CitizenshipSelectionListener
import sk.o2.radost.onboarding.CountrySelectionListener

class DocumentReviewController :
    BaseComposeController<DocumentReviewControllerGraph, DocumentReviewViewModel>(),
    DocumentReviewNavigator,
    CountrySelectionListener,
    CitizenshipSelectionListener {

    /**
     * Back is always consumed and turned into the exit confirmation instead of popping the screen.
     */
    override fun handleBack(): Boolean {
        exitScreen()
        return true
    }

    override fun onCitizenshipSelected(selectedCitizenship: Country) {
        // Both selections dispatch the same action type and differ only in the second argument: 0
        // here, 3 for a country.
        viewModel.dispatch(CountrySelectionAction(selectedCitizenship, 0))
    }

    override fun onCountrySelected(country: Country) {
        viewModel.dispatch(CountrySelectionAction(country, 3))
    }

    @Composable
    override fun composeContent(viewModel: DocumentReviewViewModel) = Content(viewModel)

    /**
     * The factory receives the controller itself, which is how navigation requests from the view
     * model reach this class.
     */
    override fun createViewModel(graph: DocumentReviewControllerGraph): DocumentReviewViewModel =
        graph.documentReviewViewModelFactory.create(this)

    override val parentGraph = DocumentReviewControllerGraph::class

    @Composable
    fun Content(viewModel: DocumentReviewViewModel) = DocumentReviewScreen(viewModel)

    /**
     * The exit dialog is tagged so pushDialogOnce can recognise it, and it is told that the user
     * left from DOCUMENT_REVIEW.
     */
    override fun exitScreen() = router.pushDialogOnce(EXIT_TAG) {
        controllerRegistry.provideOnboardingExitDialogController(OnboardingFlow.ExitVia.DOCUMENT_REVIEW, null)
    }

    override fun openCitizenshipSelection(citizenshipCode: String?) {
        val controller = controllerRegistry.provideCitizenshipSelectionController(citizenshipCode)
        // Making this controller the target gives the picker a way to reach this listener
        // implementation.
        controller.targetController = this
        router.pushController(fadeTransaction(controller))
    }

    override fun openCountrySelection(countryCode: String?) {
        val controller = controllerRegistry.provideCountrySelectionController(countryCode)
        controller.targetController = this
        router.pushController(fadeTransaction(controller))
    }

    /** Scanning again replaces the review (and the capture beneath it) with a fresh capture. */
    override fun openDocumentCapture() = router.setRoot(fadeTransaction(DocumentCaptureController()))

    /**
     * setRoot discards the back stack, so going back from the instructions cannot reopen the
     * review.
     */
    override fun openFaceCaptureInstructions() = router.setRoot(fadeTransaction(FaceCaptureInstructionsController()))

    override fun showError(throwable: Throwable) {
        // A new default mapper is built for each error and turns the throwable into the details
        // that the dialog displays.
        val error = DefaultErrorDetailsMapperImpl().toErrorDetails(throwable)
        router.pushDialogOnce(ERROR_TAG) { DefaultErrorDialogController(error) }
    }

    companion object {

        private const val EXIT_TAG = "exit"
        private const val ERROR_TAG = "error_dialog"
    }
}
