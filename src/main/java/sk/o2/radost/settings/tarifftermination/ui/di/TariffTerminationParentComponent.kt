/*
 * Anvil adds this interface to the SubscriberScope component, exposing the factory that creates a
 * TariffTerminationComponent for a given controller.
 */
package sk.o2.radost.settings.tarifftermination.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface TariffTerminationParentComponent {
    val tariffTerminationFactory: TariffTerminationComponent.Factory
}
