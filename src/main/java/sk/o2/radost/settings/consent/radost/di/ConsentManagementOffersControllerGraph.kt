package sk.o2.radost.settings.consent.radost.di

import dev.zacsweers.metro.ContributesTo

/**
 * Contributed to a parent graph so the offers view model factory can be read from it as a
 * property.
 */
@ContributesTo
interface ConsentManagementOffersControllerGraph {
    val consentManagementOffersViewModelFactory: ConsentManagementOffersViewModelFactory
}
