package sk.o2.radost.onboarding.esim.failed.di

import dev.zacsweers.metro.ContributesTo

/**
 * Contributed to the dependency graph so the failed-install screen can get its view model
 * dependencies.
 */
@ContributesTo
interface EsimInstallFailedControllerGraph {

    val esimInstallFailedViewModelFactory: EsimInstallFailedViewModelFactory
}
