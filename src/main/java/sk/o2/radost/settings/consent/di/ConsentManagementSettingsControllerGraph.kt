/*
 * Exposes the consent management settings view model factory from the SubscriberScope graph, which
 * Metro merges this interface into.
 */
package sk.o2.radost.settings.consent.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface ConsentManagementSettingsControllerGraph {
    val consentManagementSettingsViewModelFactory: ConsentManagementSettingsViewModelFactory
}
