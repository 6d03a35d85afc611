/*
 * Contributes a DotInitializer binding to the onboarding graph, pairing the Android Context with
 * the license provider that OnboardingImplModule supplies.
 */
package sk.o2.radost.dot.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.dot.DotInitializer
import sk.o2.radost.dot.DotInitializerImpl

@ContributesTo(OnboardingScope::class)
@Module
object DotModule {
    /**
     * Returns a new DotInitializerImpl each time it is called.
     */
    @Provides
    fun dotInitializer(
        context: Context,
        dotLicenseResourceProvider: DotInitializer.LicenseResourceProvider,
    ): DotInitializer = DotInitializerImpl(context, dotLicenseResourceProvider)
}
