/*
 * Backs the easter egg gift screen. Setup starts fetching the easter egg. A join click tracks the
 * state's gift, asks the repository to open it, and then pushes the contact screen through the
 * controller's router, all within the view model scope.
 */
package sk.o2.radost.ui.easteregg.gift

import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.easteregg.EasterEggGift
import sk.o2.radost.easteregg.EasterEggRepository
import sk.o2.radost.ui.easteregg.contact.EasterEggContactController

class EasterEggGiftViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val easterEggRepository: EasterEggRepository,
    private val analytics: Analytics,
    val controller: EasterEggGiftController,
) : BaseViewModel<EasterEggGiftViewModel.State>(state, dispatcherProvider) {
    override fun setup() {
        scope.launch {
            easterEggRepository.fetchEasterEgg()
        }
    }

    fun joinClicked() {
        // Read once before launching, so the tracked and opened gift is the one held in state at
        // click time.
        val gift = state.value.gift
        scope.launch {
            analytics.trackEvent("easteregg_merch_opened") {
                put("gift", gift.analyticsName)
            }
            resultOf {
                easterEggRepository.openEasterEgg(gift)
            }
            // Runs only after openEasterEgg returns, and its result is not inspected.
            controller.router.pushController(fadeTransaction(EasterEggContactController()))
        }
    }

    /**
     * State contains the state variables.
     *
     * @property gift Randomly picked gift
     */
    data class State(
        val gift: EasterEggGift = EasterEggGift.entries.random(),
    )
}
