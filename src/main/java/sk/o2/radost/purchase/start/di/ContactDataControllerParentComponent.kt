package sk.o2.radost.purchase.start.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

/**
 * Anvil merges this into the OnboardingScope component, so code in that scope can get the
 * ContactDataViewModelFactory.
 */
@ContributesTo(OnboardingScope::class)
interface ContactDataControllerParentComponent {
    val contactDataControllerComponentFactory: ContactDataViewModelFactory
}
