/*
 * Contributes this interface to the OnboardingScope component via Anvil, so onboarding code can
 * read a DocumentCaptureViewModelFactory, a type imported from the
 * sk.o2.facereco.documentcapture.di package rather than declared in this package.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.facereco.documentcapture.di.DocumentCaptureViewModelFactory
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface DocumentCaptureControllerComponent {
    val documentCaptureViewModelFactory: DocumentCaptureViewModelFactory
}
