package sk.o2.radost.di

import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.dot.DotInitializer

/**
 * Dagger module that is merged into the graph for OnboardingScope.
 */
@Module
@ContributesTo(OnboardingScope::class)
internal object OnboardingImplModule {
    @Provides
    fun dotLicenseResourceProvider(): DotInitializer.LicenseResourceProvider = IengineLicenseResourceProvider()
}
