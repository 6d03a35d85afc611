/*
 * SQLDelight database type that runs transactions and exposes the onboarding flow state queries.
 */
package sk.o2.radost.onboarding

import app.cash.sqldelight.Transacter
import sk.o2.radost.onboarding.db.OnboardingFlowStateQueries

interface AppDatabase : Transacter {
    val onboardingFlowStateQueries: OnboardingFlowStateQueries

    companion object
}
