/*
 * Dagger module contributed to the onboarding scope; it declares no bindings itself.
 */
package sk.o2.facecapture.data.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@Module
@ContributesTo(OnboardingScope::class)
class FaceCaptureModule
