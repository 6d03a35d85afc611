/*
 * Loads the identity document items and keeps the state holding the selected item plus the items
 * of its own kind. On setup, a coroutine collects the repository flow. Each emission is matched
 * against the type name in state, grouped off the main path, then written into state with reduce,
 * so the list follows every later emission.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.radost.onboarding.iddocument.IdDocumentRepository

class DocumentTypeViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val idDocumentRepository: IdDocumentRepository,
    val documentTypeController: DocumentTypeController,
) : BaseViewModel<DocumentTypeViewModel.State>(state, dispatcherProvider) {

    /**
     * visibleItems and selectedItem stay null until the first emission is reduced in, while
     * selectedItemTypeName must be supplied as the key to look up.
     */
    data class State(
        val visibleItems: List<IdDocumentItem>? = null,
        val selectedItem: IdDocumentItem? = null,
        val selectedItemTypeName: String,
    )

    override fun setup() {
        scope.launch {
            idDocumentRepository.idDocumentItems()
                .map { items ->
                    val selectedItemTypeName = state.value.selectedItemTypeName
                    // first throws NoSuchElementException when no item's key equals the name, and
                    // that ends this collection.
                    val currentlySelectedDocument =
                        items.first { it.key == selectedItemTypeName }

                    // Only items of the same kind as the selected one are shown
                    val currentlySelectedDocumentItems = when (currentlySelectedDocument) {
                        is IdDocumentItem.Document.Sk -> items.filterIsInstance<IdDocumentItem.Document.Sk>()
                        is IdDocumentItem.Document.Other -> items.filterIsInstance<IdDocumentItem.Document.Other>()
                        is IdDocumentItem.Residence -> items.filterIsInstance<IdDocumentItem.Residence>()
                    }

                    currentlySelectedDocument to currentlySelectedDocumentItems
                }
                .flowOn(dispatcherProvider.default)
                .collect { (selectedItem, visibleItems) ->
                    reduce {
                        it.copy(
                            visibleItems = visibleItems,
                            selectedItem = selectedItem
                        )
                    }
                }
        }
    }
}
