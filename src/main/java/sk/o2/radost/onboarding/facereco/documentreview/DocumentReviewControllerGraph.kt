/*
 * Contributes an accessor to the onboarding scope graph for the view model factory that
 * DocumentReviewController.createViewModel reads.
 */
package sk.o2.radost.onboarding.facereco.documentreview

import dev.zacsweers.metro.ContributesTo
import sk.o2.facereco.documentreview.di.DocumentReviewViewModelFactory
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface DocumentReviewControllerGraph {
    val documentReviewViewModelFactory: DocumentReviewViewModelFactory
}
