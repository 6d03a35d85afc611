/*
 * Declares the onboarding child graph. The app graph creates it through the contributed
 * ParentGraph factory. It exposes the onboarding and alternative-flow repositories and reports the
 * app graph as its parent.
 */
package sk.o2.radost.auth.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.GraphExtension
import sk.o2.base.di.Graph
import sk.o2.base.di.ScopeName
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.onboarding.alternativeflow.data.AlternativeFlowRepository
import sk.o2.radost.onboarding.data.OnboardingRepository

@GraphExtension(OnboardingScope::class)
internal interface OnboardingGraph : Graph {

    override val name: ScopeName
        get() = ScopeName("OnboardingScope")

    @ForScope(AppScope::class)
    val appGraph: Graph

    /**
     * The parent link points back to the AppScope-qualified graph injected above.
     */
    override val parent: Graph
        get() = appGraph

    val onboardingRepository: OnboardingRepository
    val alternativeFlowRepository: AlternativeFlowRepository

    @ContributesTo(AppScope::class)
    interface ParentGraph : Graph {
        fun createOnboardingGraph(): OnboardingGraph
    }

}
