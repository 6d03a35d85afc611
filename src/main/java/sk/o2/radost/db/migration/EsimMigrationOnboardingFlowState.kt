/*
 * Onboarding state for eSIM migration: a nullable retail-SIM flag and a nullable scanned SIM.
 */
package sk.o2.radost.db.migration

import sk.o2.radost.onboarding.OnboardingFlow

internal data class EsimMigrationOnboardingFlowState(
    val retailSimFlow: Boolean?,
    val scannedSim: OnboardingFlow.State.SimType.Sim?
)
