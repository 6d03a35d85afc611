/*
 * Declares a Dagger subcomponent that hands out the three tariff termination step view models. It
 * is created through its nested Factory with a BaseController, and the parent SubscriberScope
 * component exposes that Factory.
 */
package sk.o2.radost.settings.tarifftermination.ui.di

import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.conductor.BaseController
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep1ViewModel
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep2ViewModel
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep3ViewModel

@Subcomponent
interface TariffTerminationComponent {
    val tariffTerminationStep1ViewModel: TariffTerminationStep1ViewModel
    val tariffTerminationStep2ViewModel: TariffTerminationStep2ViewModel
    val tariffTerminationStep3ViewModel: TariffTerminationStep3ViewModel

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance controller: BaseController): TariffTerminationComponent
    }
}
