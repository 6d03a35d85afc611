/*
 * Onboarding state for face-recognition migration: an optional tid, names and an identified flag.
 */
package sk.o2.radost.db.migration

internal data class FaceRecoMigrationOnboardingFlowState(
    val tid: String?,
    val firstName: String,
    val lastName: String,
    val customerAlreadyIdentified: Boolean
)
