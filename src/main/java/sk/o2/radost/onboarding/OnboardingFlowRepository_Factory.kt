/*
 * Dagger Factory that assembles an OnboardingFlowRepository from two upstream factories, one for
 * the state DAO and one for the transacter. Both factories are fixed at construction and are
 * queried each time get runs.
 */
package sk.o2.radost.onboarding

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.radost.db.di.DatabaseModule_DaoTransacterFactory

@StabilityInferred(parameters = 0)
public class OnboardingFlowRepository_Factory : Factory<OnboardingFlowRepository> {
    /**
     * The field is typed as a Provider of any OnboardingFlowStateDao subtype, but the constructor
     * only accepts OnboardingFlowStateDaoImpl_Factory.
     */
    private val onboardingFlowStateDaoFactory: Provider<out OnboardingFlowStateDao>

    private val daoTransacterFactory: DatabaseModule_DaoTransacterFactory

    public constructor(onboardingFlowStateDaoFactory: OnboardingFlowStateDaoImpl_Factory,
            daoTransacterFactory: DatabaseModule_DaoTransacterFactory) {
        this.onboardingFlowStateDaoFactory = onboardingFlowStateDaoFactory
        this.daoTransacterFactory = daoTransacterFactory
    }

    /**
     * Each call invokes get on both factories and passes the results to the repository
     * constructor, DAO first and transacter second.
     */
    override fun get(): OnboardingFlowRepository =
            OnboardingFlowRepository(onboardingFlowStateDaoFactory.get(), daoTransacterFactory.get())

    public companion object
}
