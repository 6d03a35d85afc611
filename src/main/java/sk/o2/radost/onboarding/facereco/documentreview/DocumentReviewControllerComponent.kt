/*
 * Merges this interface into the OnboardingScope component through Anvil, exposing a
 * DocumentReviewViewModelFactory, which is imported from the sk.o2.facereco.documentreview.di
 * package, to code holding that component.
 */
package sk.o2.radost.onboarding.facereco.documentreview

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.facereco.documentreview.di.DocumentReviewViewModelFactory
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface DocumentReviewControllerComponent {
    val documentReviewViewModelFactory: DocumentReviewViewModelFactory
}
