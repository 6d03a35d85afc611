/*
 * Exposes the contact-data view model factory on the onboarding-scoped graph through Metro
 * contribution.
 */
package sk.o2.radost.purchase.start.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface ContactDataControllerGraph {

    val contactDataViewModelFactory: ContactDataViewModelFactory

}
