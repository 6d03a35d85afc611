/*
 * Stateless view model for the reasoning sheet; its only action forwards a close click to its
 * controller.
 */
package sk.o2.radost.documenttypeselection.reasoning

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class DocumentCaptureReasoningViewModel(
    dispatcherProvider: DispatcherProviderImpl,
    val controller: DocumentCaptureReasoningDialogController,
) : BaseViewModel<Unit>(
        initialState = Unit,
        dispatcherProvider = dispatcherProvider,
    ) {
    /**
     * Dismisses the sheet through the controller given at construction.
     */
    fun closeClicked() {
        controller.dismissDialog()
    }
}
