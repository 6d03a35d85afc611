/*
 * Contributes an empty interface, with no members, to the OnboardingScope component.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface MainOnboardingComponent
