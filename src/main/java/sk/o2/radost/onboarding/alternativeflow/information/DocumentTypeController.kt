/*
 * Hosts the document type picker as a Compose screen. It builds a DocumentTypeViewModel from the
 * graph's factory and the bundle's selected key, then renders DocumentTypeScreen. It also gives
 * the screen name and group for analytics and pops itself when going back.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import android.os.Bundle
import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.onboarding.alternativeflow.information.di.DocumentTypeControllerGraph

class DocumentTypeController(bundle: Bundle) : BaseComposeController<DocumentTypeControllerGraph, DocumentTypeViewModel>(bundle),
    DocumentTypeNavigator, Analytics.TracksScreenView {

    fun goBack() {
        router.popController(this)
    }

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Typ dokladu", "order")

    override val parentGraph: KClass<DocumentTypeControllerGraph> = DocumentTypeControllerGraph::class

    @Composable
    override fun composeContent(model: DocumentTypeViewModel) {
        Content(model)
    }

    override fun createViewModel(graph: DocumentTypeControllerGraph): DocumentTypeViewModel {
        // The bundle must contain "key.selected"; if it is missing, creation fails with the
        // IllegalStateException thrown by error().
        val selected = args.getString("key.selected")
            ?: error("No selected item provided.")

        val documentTypeViewModelFactory = graph.documentTypeViewModelFactory
        // Passing this controller in lets the click and back functions call goBack and reach
        // targetController through the view model.
        return DocumentTypeViewModel(
            DocumentTypeViewModel.State(null, null, selected),
            documentTypeViewModelFactory.dispatcherProvider,
            documentTypeViewModelFactory.idDocumentRepository,
            this
        )
    }

    @Composable
    fun Content(model: DocumentTypeViewModel) {
        DocumentTypeScreen(model)
    }
}
