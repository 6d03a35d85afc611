/*
 * Shows a bottom sheet that explains why document capture is needed, and reports its screen view
 * to analytics. parentGraph names the graph type whose factory createViewModel reads.
 * composeContent then renders the screen for the resulting view model.
 */
package sk.o2.radost.documenttypeselection.reasoning

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.documenttypeselection.reasoning.di.DocumentCaptureReasoningDialogControllerGraph

class DocumentCaptureReasoningDialogController :
    BaseComposeBottomSheetController<DocumentCaptureReasoningDialogControllerGraph, DocumentCaptureReasoningViewModel>(),
    Analytics.TracksScreenView,
    DocumentCaptureReasoningNavigator {
    /**
     * Reports this screen name under the group "order" for screen-view analytics.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup("Prečo potrebujeme tvoj občiansky?", "order")

    @Composable
    override fun composeContent(model: DocumentCaptureReasoningViewModel) {
        DocumentCaptureReasoningScreen(model)
    }

    override val parentGraph = DocumentCaptureReasoningDialogControllerGraph::class

    /**
     * The controller passes itself so the view model's close action can call dismissDialog on it.
     */
    override fun createViewModel(graph: DocumentCaptureReasoningDialogControllerGraph) =
        DocumentCaptureReasoningViewModel(graph.documentCaptureReasoningViewModelFactory.dispatcherProvider, this)
}
