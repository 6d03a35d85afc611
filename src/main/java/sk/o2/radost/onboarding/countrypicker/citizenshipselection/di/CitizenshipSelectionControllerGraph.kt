/*
 * Contributes an accessor to the OnboardingScope graph that supplies the citizenship selection
 * view model factory.
 */
package sk.o2.radost.onboarding.countrypicker.citizenshipselection.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface CitizenshipSelectionControllerGraph {
    val citizenshipSelectionViewModelFactory: CitizenshipSelectionViewModelFactory
}
