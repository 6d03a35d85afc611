package sk.o2.radost.onboarding.facereco.documentreview

import androidx.compose.runtime.Composable
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.country.Country
import sk.o2.facereco.documentreview.CountrySelectionAction
import sk.o2.facereco.documentreview.DocumentReviewNavigator
import sk.o2.facereco.documentreview.DocumentReviewViewModel
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.CitizenshipSelectionListener
import sk.o2.radost.onboarding.CountrySelectionListener

class DocumentReviewController :
    BaseComposeController<DocumentReviewControllerGraph, DocumentReviewViewModel>(),
    DocumentReviewNavigator,
    CountrySelectionListener,
    CitizenshipSelectionListener {

    /**
     * Always consumes back, so leaving goes through the exit dialog rather than a direct pop.
     */
    override fun handleBack(): Boolean {
        exitScreen()
        return true
    }

    /**
     * Citizenship and country picks share one action type and differ only in the second argument.
     */
    override fun onCitizenshipSelected(selectedCitizenship: Country) {
        viewModel.dispatch(CountrySelectionAction(selectedCitizenship, 0))
    }

    override fun onCountrySelected(country: Country) {
        viewModel.dispatch(CountrySelectionAction(country, 3))
    }

    @Composable
    override fun composeContent(viewModel: DocumentReviewViewModel) = Content(viewModel)

    /**
     * The controller itself is handed to the factory, so it acts as the view model's navigator.
     */
    override fun createViewModel(graph: DocumentReviewControllerGraph): DocumentReviewViewModel =
        graph.documentReviewViewModelFactory.create(this)

    override val parentGraph = DocumentReviewControllerGraph::class

    @Composable
    fun Content(viewModel: DocumentReviewViewModel) = DocumentReviewScreen(viewModel)

    /**
     * EXIT_TAG identifies this dialog on the router for pushDialogOnce.
     */
    fun exitScreen() = router.pushDialogOnce(EXIT_TAG) { exitScreen() }

    companion object {

        private const val EXIT_TAG = "exit"
    }
}
