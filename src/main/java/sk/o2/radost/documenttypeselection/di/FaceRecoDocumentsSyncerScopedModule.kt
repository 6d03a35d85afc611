package sk.o2.radost.documenttypeselection.di

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

import sk.o2.onboarding.di.OnboardingScope

/**
 * Anvil adds this Dagger module to the OnboardingScope component; the class declares no members.
 */
@ContributesTo(
    scope = OnboardingScope::class,
)
@Module
@StabilityInferred(parameters = 0)
public class FaceRecoDocumentsSyncerScopedModule
