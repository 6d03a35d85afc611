/*
 * Holds the zone info dialog's state, the zone and an optional roaming URL. During setup it keeps
 * that URL in sync with the repository's stream. The screen calls linkClicked and dismissClicked,
 * which open the URL or close the controller's dialog.
 */
package sk.o2.radost.user.roaming.dialog.info

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.url.UrlsRepositoryImpl
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.url.Url

class ZoneInfoDialogViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    val urlsRepository: UrlsRepositoryImpl,
    val intentHelper: ControllerIntentHelper,
    val controller: ZoneInfoDialogController,
) : BaseViewModel<ZoneInfoDialogViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        // Each emission replaces roamingUrl, including a null one. Collection lasts as long as
        // scope stays active.
        scope.launch {
            urlsRepository.roamingUrl.collect { result ->
                reduce { it.copy(roamingUrl = result) }
            }
        }
    }

    fun linkClicked() {
        // Does nothing while the URL is null.
        state.value.roamingUrl?.let { intentHelper.openCustomTab(it.value, true) }
    }

    fun dismissClicked() {
        controller.dismissDialog()
    }

    data class State(
        val roamingZone: RoamingZone,
        val roamingUrl: Url?,
    )
}
