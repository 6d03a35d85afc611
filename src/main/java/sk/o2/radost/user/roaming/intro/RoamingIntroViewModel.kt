/*
 * Holds the roaming intro screen's state and keeps its ship URL and easter-egg flag in step with
 * two repository flows. setup launches one coroutine in the base view model's scope that combines
 * both flows and reduces each emitted pair into the current state. The scroll-to-top event is
 * never touched here and keeps whatever the initial state set.
 */
package sk.o2.radost.user.roaming.intro

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.compose.stateevents.StateEvent
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.easteregg.EasterEggRepository
import sk.o2.radost.url.UrlsRepositoryImpl
import sk.o2.url.Url

class RoamingIntroViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val urlsRepository: UrlsRepositoryImpl,
    val intentHelper: ControllerIntentHelper,
    private val easterEggRepository: EasterEggRepository,
    val controller: RoamingIntroController,
) : BaseViewModel<RoamingIntroViewModel.State>(
    initialState = initialState,
    dispatcherProvider = dispatcherProvider,
) {

    data class State(
        val scrollToTopEvent: StateEvent,
        val roamingShipUrl: Url?,
        val isEasterEggVisible: Boolean
    )

    override fun setup() {
        scope.launch {
            // combine emits nothing until both flows have produced a value. After that it re-emits
            // the latest pair whenever either flow changes, so until then the state keeps its
            // initial values.
            urlsRepository.roamingShipUrl.combine(
                easterEggRepository.getEasterEggsFlow(),
                ::Pair
            ).collect {
                reduce { state ->
                    state.copy(roamingShipUrl = it.first, isEasterEggVisible = it.second)
                }
            }
        }
    }

}
