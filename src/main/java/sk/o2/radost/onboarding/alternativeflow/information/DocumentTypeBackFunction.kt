/*
 * Back action for the picker that closes DocumentTypeController through the view model's reference
 * to it.
 */
package sk.o2.radost.onboarding.alternativeflow.information

internal class DocumentTypeBackFunction(
	private val receiver: DocumentTypeViewModel
) : () -> Unit {
	override fun invoke() {
		receiver.documentTypeController.goBack()
	}
}
