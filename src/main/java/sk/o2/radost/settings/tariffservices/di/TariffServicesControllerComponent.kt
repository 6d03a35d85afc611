/*
 * Anvil merges this interface into the SubscriberScope component, exposing
 * TariffServicesViewModelFactory to callers holding that component.
 */
package sk.o2.radost.settings.tariffservices.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface TariffServicesControllerComponent {
    val tariffServicesViewModelFactory: TariffServicesViewModelFactory
}
