package sk.o2.radost.user.roaming.dialog.packagesettings.di

import dev.zacsweers.metro.ContributesTo

@ContributesTo
interface AutomaticPackageSettingsDialogControllerGraph {

    /**
     * Exposes the factory so a controller can read its dependencies from the graph.
     */
    val automaticPackageSettingsDialogViewModelFactory: AutomaticPackageSettingsDialogViewModelFactory
}
