/*
 * Exposes the partner-offers view model factory from the subscriber-scoped graph through a
 * contributed interface.
 */
package sk.o2.radost.settings.consent.partners.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ConsentManagementPartnersOffersControllerGraph {
    val consentManagementPartnersOffersViewModelFactory: ConsentManagementPartnersOffersViewModelFactory
}
