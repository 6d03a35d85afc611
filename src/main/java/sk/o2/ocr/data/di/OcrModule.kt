/*
 * Declares an empty Dagger module that Anvil contributes to the OnboardingScope component.
 */
package sk.o2.ocr.data.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@Module
@ContributesTo(OnboardingScope::class)
class OcrModule
