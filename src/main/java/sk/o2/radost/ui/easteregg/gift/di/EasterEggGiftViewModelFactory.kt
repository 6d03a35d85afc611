/*
 * Injected factory that combines a per-screen state and controller with shared dependencies to
 * build the gift view model.
 */
package sk.o2.radost.ui.easteregg.gift.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.easteregg.EasterEggRepository
import sk.o2.radost.ui.easteregg.gift.EasterEggGiftController
import sk.o2.radost.ui.easteregg.gift.EasterEggGiftViewModel

@Inject
class EasterEggGiftViewModelFactory(
    private val dispatcherProvider: DispatcherProviderImpl,
    private val easterEggRepository: EasterEggRepository,
    private val analytics: Analytics,
) {
    /**
     * Each call returns a new view model, and the given controller's router handles navigation
     * after joining.
     */
    fun create(
        state: EasterEggGiftViewModel.State,
        controller: EasterEggGiftController,
    ): EasterEggGiftViewModel = EasterEggGiftViewModel(
        state,
        dispatcherProvider,
        easterEggRepository,
        analytics,
        controller,
    )
}
