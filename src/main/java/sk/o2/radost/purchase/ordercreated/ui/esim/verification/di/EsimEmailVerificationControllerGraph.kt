package sk.o2.radost.purchase.ordercreated.ui.esim.verification.di

import dev.zacsweers.metro.ContributesTo

/**
 * Contributed graph that exposes the factory the controller pulls its view model dependencies
 * from.
 */
@ContributesTo
interface EsimEmailVerificationControllerGraph {
    val esimEmailVerificationViewModelFactory: EsimEmailVerificationViewModelFactory
}
