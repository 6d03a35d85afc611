/*
 * Exposes the three step factories of the tariff termination flow on the graph for
 * SubscriberScope, so code in that scope can fetch each one.
 */
package sk.o2.radost.settings.tarifftermination.ui.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface TariffTerminationGraph {

    val tariffTerminationStep1ViewModelFactory: TariffTerminationStep1ViewModelFactory
    val tariffTerminationStep2ViewModelFactory: TariffTerminationStep2ViewModelFactory
    val tariffTerminationStep3ViewModelFactory: TariffTerminationStep3ViewModelFactory
}
