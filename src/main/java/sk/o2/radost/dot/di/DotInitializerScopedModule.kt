package sk.o2.radost.dot.di

import dagger.Module
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.dot.DotInitializer
import sk.o2.scoped.Scoped

/**
 * Contributed to OnboardingScope; puts the face engine's initializer into the onboarding graph's
 * Scoped set, so the engine starts when the onboarding graph is added.
 */
@Module
@ContributesTo(OnboardingScope::class)
object DotInitializerScopedModule {
    @Provides
    @IntoSet
    fun dotInitializerScoped(dotInitializer: DotInitializer): Scoped = dotInitializer
}
