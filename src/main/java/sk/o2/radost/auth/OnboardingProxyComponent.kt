package sk.o2.radost.auth

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.ocr.data.OcrRepository
import sk.o2.onboarding.di.OnboardingScope

/**
 * Exposes the [OcrRepository], which is scoped to the OnboardingScope (@OnboardingScope).
 * Do not use otherwise!
 */
@ContributesTo(OnboardingScope::class)
interface OnboardingProxyComponent {
  /**
   * Resolve only from the onboarding scope's component.
   */
  val ocrRepository: OcrRepository
}
