/*
 * Metro merges this interface into the OnboardingScope graph, so the email verification view model
 * factory can be read from it.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.verification.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface EsimEmailVerificationControllerGraph {
    val esimEmailVerificationViewModelFactory: EsimEmailVerificationViewModelFactory
}
