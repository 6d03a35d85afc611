/*
 * Contributed to the subscriber-scoped graph so that controllers can read the tariff services view
 * model factory from it.
 */
package sk.o2.radost.settings.tariffservices.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface TariffServicesControllerGraph {
  val tariffServicesViewModelFactory: TariffServicesViewModelFactory
}
