/*
 * Builds the onboarding flow repository for dependency injection. Each get() call pulls a state
 * DAO and a transaction helper from two generated factories.
 */
package sk.o2.radost.onboarding.di

import dagger.internal.Factory
import sk.o2.radost.db.di.DatabaseModule_DaoTransacterFactory
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.radost.onboarding.OnboardingFlowStateDaoImpl_Factory
import sk.o2.sqldelight.DaoTransactor

/**
 * Takes the concrete generated factory classes rather than Provider interfaces, so only those
 * factories can supply the two dependencies.
 */
public class OnboardingFlowAppModule_OnboardingFlowRepositoryFactory(
  private val onboardingFlowStateDaoFactory: OnboardingFlowStateDaoImpl_Factory,
  private val daoTransacterFactory: DatabaseModule_DaoTransacterFactory,
) : Factory<OnboardingFlowRepository> {
  public override fun `get`(): OnboardingFlowRepository {
    val dao: OnboardingFlowStateDao = onboardingFlowStateDaoFactory.`get`()
    val transactor: DaoTransactor = daoTransacterFactory.`get`()
    return OnboardingFlowRepository(dao, transactor)
  }

  public companion object
}
