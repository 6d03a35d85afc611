/*
 * Pops the options controller and leaves the view model state unchanged.
 */
package sk.o2.radost.documenttypeselection.documenttype

internal class NavigateBackHandler(
    private val receiver: DocumentTypeOptionsViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.controller.navigateBack()
    }
}
