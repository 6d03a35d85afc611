/*
 * Callback for a target controller that wants to receive the document type picked on this screen.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.radost.onboarding.iddocument.IdDocumentItem

interface DocumentTypeClickListener {
	fun onDocumentTypeClicked(item: IdDocumentItem)
}
