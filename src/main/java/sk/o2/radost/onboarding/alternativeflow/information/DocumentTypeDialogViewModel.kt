/*
 * Loads all document types from the repository and narrows them to the family of the preselected
 * type. The selected id, held in State from construction, is matched against each emitted list.
 * The match decides whether Document.Sk, Document.Other or Residence items are shown. The mapping
 * runs on the default dispatcher, and each result is written into State, which the dialog
 * controller collects.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.DispatcherProvider
import sk.o2.base.ui.BaseViewModel
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.radost.onboarding.iddocument.IdDocumentRepository

class DocumentTypeDialogViewModel(
        state: State,
        dispatcherProvider: DispatcherProvider,
        private val idDocumentRepository: IdDocumentRepository,
) : BaseViewModel<State>(state, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            idDocumentRepository
                    .documentTypes()
                    .map { documentTypes ->
                        val selectedItemTypeName = state.value.selectedItemTypeName
                        // first() throws if no emitted type has the stored id, so the id given to
                        // this view model must be one that the repository lists.
                        val selectedItem = documentTypes.first {
                            it.id() == selectedItemTypeName
                        }

                        // For example, if the selected item is a Document.Other, only
                        // Document.Other entries stay visible, and Sk documents and residence
                        // items are dropped.
                        val visibleItems: List<IdDocumentItem> = when (selectedItem) {
                            is IdDocumentItem.Document.Sk -> documentTypes.filterIsInstance<IdDocumentItem.Document.Sk>()
                            is IdDocumentItem.Document.Other -> documentTypes.filterIsInstance<IdDocumentItem.Document.Other>()
                            is IdDocumentItem.Residence -> documentTypes.filterIsInstance<IdDocumentItem.Residence>()
                        }

                        selectedItem to visibleItems
                    }
                    .flowOn(dispatcherProvider.default)
                    .collect { (selectedItem, visibleItems) ->
                        setState {
                            // copy keeps selectedItemTypeName, and each repository emission
                            // replaces both derived fields together.
                            copy(
                                    visibleItems = visibleItems,
                                    selectedItem = selectedItem,
                            )
                        }
                    }
        }
    }

    /**
     * visibleItems and selectedItem stay null until the first repository emission has been mapped.
     */
    data class State(
            val visibleItems: List<IdDocumentItem>?,
            val selectedItem: IdDocumentItem?,
            val selectedItemTypeName: String,
    )

}
