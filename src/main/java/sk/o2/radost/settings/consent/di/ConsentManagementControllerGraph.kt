/*
 * Exposes the consent management view model factory from the AppScope graph, which Metro merges
 * this interface into.
 */
package sk.o2.radost.settings.consent.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface ConsentManagementControllerGraph {
    val consentManagementViewModelFactory: ConsentManagementViewModelFactory
}
