/*
 * Converts a face-recognition checkpoint into the onboarding flow's own checkpoint and writes it
 * into the onboarding flow repository. Metro's ContributesBinding binds it in OnboardingScope, so
 * anything there that asks for FaceRecoCheckpointSetter gets this class.
 */
package sk.o2.radost.onboarding.facereco

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.facereco.FaceRecoCheckpoint
import sk.o2.facereco.FaceRecoCheckpointSetter
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.onboarding.di.OnboardingScope

@ContributesBinding(OnboardingScope::class)
@Inject
class FaceRecoCheckpointSetterImpl(
    val onboardingFlowRepository: OnboardingFlowRepository,
) : FaceRecoCheckpointSetter {

    override fun setCheckpoint(checkpoint: FaceRecoCheckpoint) {
        // This when is used as a value and has no else branch, so it must cover every
        // FaceRecoCheckpoint case. A new case fails to compile until it is mapped here.
        val rCheckpoint = when (checkpoint) {
            FaceRecoCheckpoint.DOCUMENT_CAPTURE -> OnboardingFlow.Checkpoint.DOCUMENT_CAPTURE
            FaceRecoCheckpoint.DOCUMENT_REVIEW -> OnboardingFlow.Checkpoint.DOCUMENT_REVIEW
            FaceRecoCheckpoint.FACE_CAPTURE -> OnboardingFlow.Checkpoint.FACE_CAPTURE
            FaceRecoCheckpoint.LIVENESS_CHECK -> OnboardingFlow.Checkpoint.LIVENESS_CHECK
        }
        // Stores the mapped checkpoint in the onboarding flow
        onboardingFlowRepository.transaction { copy(checkpoint = rCheckpoint) }
    }

}
