package sk.o2.radost.purchase.start.di

import dev.zacsweers.metro.ContributesTo

/**
 * Metro merges this into OnboardingScope so controllers can fetch the factory.
 */
@ContributesTo(OnboardingScope::class)
interface ContactDataControllerGraph {

    val contactDataViewModelFactory: ContactDataViewModelFactory

}
