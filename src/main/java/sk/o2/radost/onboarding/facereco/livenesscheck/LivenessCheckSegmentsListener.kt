/*
 * Forwards segment list changes from the capture content to the view model's onSegmentsChanged.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck

import sk.o2.facereco.livenesscheck.LivenessCheckViewModel

class LivenessCheckSegmentsListener(private val receiver: LivenessCheckViewModel) : Function1<List<*>, Unit> {
    override fun invoke(segments: List<*>) {
        receiver.onSegmentsChanged(segments)
    }
}
