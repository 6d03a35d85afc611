/*
 * Anvil merges this interface into the component for OnboardingScope, so that component exposes
 * the factory that creates DocumentReviewControllerComponent instances.
 */
package sk.o2.ocr.ui.documentreview.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface DocumentReviewControllerParentComponent {
    val documentReviewControllerComponentFactory: DocumentReviewControllerComponent.Factory
}
