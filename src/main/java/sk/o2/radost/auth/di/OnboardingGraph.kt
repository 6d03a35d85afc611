package sk.o2.radost.auth.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.GraphExtension
import sk.o2.base.di.Graph
import sk.o2.base.di.ScopeName
import sk.o2.radost.onboarding.alternativeflow.data.AlternativeFlowRepository
import sk.o2.radost.onboarding.data.OnboardingRepository

@GraphExtension
internal interface OnboardingGraph : Graph {

    /**
     * Fixed scope name that identifies this extension graph among other Graph instances.
     */
    override val name: ScopeName
        get() = ScopeName("OnboardingScope")

    val onboardingRepository: OnboardingRepository
    val alternativeFlowRepository: AlternativeFlowRepository

    /**
     * Contributed to the app scope so the app graph can create the onboarding graph when needed.
     */
    @ContributesTo(AppScope::class)
    interface ParentGraph : Graph {
        fun createOnboardingGraph(): OnboardingGraph
    }

}
