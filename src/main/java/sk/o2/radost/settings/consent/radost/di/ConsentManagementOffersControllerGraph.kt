/*
 * Exposes the offers view-model factory through the subscriber-scoped graph so a controller can
 * read it from there.
 */
package sk.o2.radost.settings.consent.radost.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ConsentManagementOffersControllerGraph {
    val consentManagementOffersViewModelFactory: ConsentManagementOffersViewModelFactory
}
