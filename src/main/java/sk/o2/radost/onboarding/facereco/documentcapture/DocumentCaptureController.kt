/*
 * Hosts the onboarding document capture step as a Compose controller: it builds its view model
 * from the factory in its graph, renders the capture screen, and serves as the view model's
 * navigator. The view model calls back into it to move on to document review or to open the exit
 * dialog, and back presses lead to that same dialog.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.facereco.documentcapture.DocumentCaptureNavigator
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.onboarding.facereco.documentreview.DocumentReviewController

class DocumentCaptureController : BaseComposeController<DocumentCaptureControllerGraph, DocumentCaptureViewModel>(),
                                  DocumentCaptureNavigator {
    /**
     * Arguments follow the view model's constructor order, and passing this last makes the
     * controller the navigator.
     */
    override fun createViewModel(graph: DocumentCaptureControllerGraph): DocumentCaptureViewModel {
        val factory = graph.documentCaptureViewModelFactory
        return DocumentCaptureViewModel(
            factory.dispatcherProvider,
            factory.documentCaptureRepository,
            factory.onboardingFlowFactory,
            factory.clock,
            factory.dynatrace,
            factory.analytics,
            factory.onboardingFlowRepository,
            this
        )
    }

    override val parentGraph: KClass<DocumentCaptureControllerGraph> = DocumentCaptureControllerGraph::class

    @Composable
    override fun composeContent(viewModel: DocumentCaptureViewModel) {
        DocumentCaptureContent(viewModel)
    }

    @Composable
    fun DocumentCaptureContent(model: DocumentCaptureViewModel) {
        DocumentCaptureScreen(viewModel = model)
    }

    /**
     * Pushes the review screen with a fade, so capture stays beneath it on the back stack.
     */
    override fun navigateToDocumentReview() {
        val documentReviewController = DocumentReviewController()
        router.pushController(fadeTransaction(documentReviewController))
    }

    /**
     * Returning true consumes the back press, so the router does not pop this screen and the exit
     * dialog opens instead.
     */
    override fun handleBack(): Boolean {
        registerExitListener()
        return true
    }

    override fun registerExitListener() {
        // Pushes the dialog under the "exit" tag, with this controller as the click handler's
        // first argument.
        router.pushDialogOnce("exit", DocumentCaptureClickHandler(this, 1))
    }
}
