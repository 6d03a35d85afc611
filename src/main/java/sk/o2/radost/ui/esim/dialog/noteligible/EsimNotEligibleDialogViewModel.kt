/*
 * Holds the supported-devices URL for the not-supported dialog and keeps it in step with the URL
 * repository.
 */
package sk.o2.radost.ui.esim.dialog.noteligible

import kotlinx.coroutines.launch

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.url.UrlsRepositoryImpl
import sk.o2.url.Url

class EsimNotEligibleDialogViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val urlsRepository: UrlsRepositoryImpl,
    internal val intentHelper: ControllerIntentHelper,
    val controller: EsimNotEligibleDialogController,
) : BaseViewModel<EsimNotEligibleDialogViewModel.State>(
    initialState = state,
    dispatcherProvider = dispatcherProvider
) {
    data class State(
        val esimSupportedDevicesUrl: Url?,
    )

    override fun setup() {
        /**
         * Launches one collection in the view model's scope; each emitted URL replaces the state
         * field through reduce, so the screen opens the latest value received.
         */
        scope.launch {
            urlsRepository.esimSupportedDevicesUrl.collect { url ->
                reduce { it.copy(esimSupportedDevicesUrl = url) }
            }
        }
    }
}
