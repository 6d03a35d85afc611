/*
 * Handles error dismissal by forcing the view model into SegmentsGeneratingFailed, whatever state
 * it was in.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck

import sk.o2.facereco.livenesscheck.LivenessCheckViewModel

class LivenessCheckDismissError(private val receiver: LivenessCheckViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.reduce { LivenessCheckViewModel.State.SegmentsGeneratingFailed }
    }
}
