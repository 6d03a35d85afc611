/*
 * Dagger Factory that builds an OnboardingFlowStateDaoImpl from a DispatcherProvider provider and
 * a queries factory. Both are supplied at construction and are called on every get.
 */
package sk.o2.radost.onboarding

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_OnboardingFlowStateQueriesFactory

@StabilityInferred(parameters = 0)
public class OnboardingFlowStateDaoImpl_Factory : Factory<OnboardingFlowStateDaoImpl> {
    /**
     * This is the DispatcherProvider imported from the base package, a different type from the one
     * in the dispatcherprovider package that AlternativeFlowRepositoryImpl_Factory uses.
     */
    private val dispatcherProvider: Provider<DispatcherProvider>

    private val queriesFactory: DatabaseModule_OnboardingFlowStateQueriesFactory

    public constructor(dispatcherProvider: Provider<DispatcherProvider>,
            queriesFactory: DatabaseModule_OnboardingFlowStateQueriesFactory) {
        this.dispatcherProvider = dispatcherProvider
        this.queriesFactory = queriesFactory
    }

    /**
     * Resolves the dispatcher first and the queries second, then passes both to the DAO
     * constructor on each call.
     */
    override fun get(): OnboardingFlowStateDaoImpl =
            OnboardingFlowStateDaoImpl(dispatcherProvider.get(), queriesFactory.get())

    public companion object
}
