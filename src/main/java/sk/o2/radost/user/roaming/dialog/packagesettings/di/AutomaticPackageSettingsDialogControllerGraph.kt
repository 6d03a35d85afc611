/*
 * Exposes the automatic package settings dialog view model factory from the subscriber-scoped
 * dependency graph.
 */
package sk.o2.radost.user.roaming.dialog.packagesettings.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface AutomaticPackageSettingsDialogControllerGraph {

    val automaticPackageSettingsDialogViewModelFactory: AutomaticPackageSettingsDialogViewModelFactory
}
