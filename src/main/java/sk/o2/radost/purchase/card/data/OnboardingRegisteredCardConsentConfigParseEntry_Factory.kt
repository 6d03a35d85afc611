/*
 * Provides a new OnboardingRegisteredCardConsentConfigParseEntry on every get(); being an object
 * with no dependencies, one factory instance serves all callers.
 */
package sk.o2.radost.purchase.card.data

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
object OnboardingRegisteredCardConsentConfigParseEntry_Factory :
    Factory<OnboardingRegisteredCardConsentConfigParseEntry> {
    override fun get(): OnboardingRegisteredCardConsentConfigParseEntry =
        OnboardingRegisteredCardConsentConfigParseEntry()
}
