/*
 * Handles a picked document type. It records the item in state, closes the picker and then
 * notifies the target controller if that controller implements DocumentTypeClickListener.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.radost.onboarding.iddocument.IdDocumentItem

internal class DocumentTypeItemClickFunction(
	private val receiver: DocumentTypeViewModel
) : (IdDocumentItem) -> Unit {
	override fun invoke(item: IdDocumentItem) {
		receiver.reduce(UpdateSelected(item))
		// The listener runs after goBack. A target that is not a DocumentTypeClickListener gets no
		// callback.
		receiver.documentTypeController.goBack()
		(receiver.documentTypeController.targetController as? DocumentTypeClickListener)?.onDocumentTypeClicked(
			item
		)
	}
}

/**
 * Marks the clicked item as the selected one.
 */
internal class UpdateSelected(private val item: IdDocumentItem) : (DocumentTypeViewModel.State) -> DocumentTypeViewModel.State {
	override fun invoke(state: DocumentTypeViewModel.State) = state.copy(selectedItem = item)
}
