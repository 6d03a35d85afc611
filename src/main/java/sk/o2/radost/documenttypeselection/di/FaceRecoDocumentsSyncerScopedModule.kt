package sk.o2.radost.documenttypeselection.di

import dagger.Module
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsSyncer
import sk.o2.scoped.Scoped

/**
 * Puts the eligible-documents syncer into the onboarding graph's Scoped set, so it syncs while an
 * onboarding runs.
 */
@ContributesTo(OnboardingScope::class)
@Module
object FaceRecoDocumentsSyncerScopedModule {
    @Provides
    @IntoSet
    fun faceRecoDocumentsSyncerScoped(syncer: FaceRecoDocumentsSyncer): Scoped = syncer
}
