/*
 * Declares a Dagger Factory type for LivenessCheckInstructionsViewModel, with a get method and an
 * empty companion object.
 */
package sk.o2.livenesscheck.ui.di

import dagger.internal.Factory
import sk.o2.livenesscheck.ui.instructions.LivenessCheckInstructionsViewModel

public class LivenessCheckInstructionsModule_LivenessCheckInstructionsViewModelFactory :
    Factory<LivenessCheckInstructionsViewModel> {
    public override fun `get`(): LivenessCheckInstructionsViewModel = throw NullPointerException()

    public companion object
}
