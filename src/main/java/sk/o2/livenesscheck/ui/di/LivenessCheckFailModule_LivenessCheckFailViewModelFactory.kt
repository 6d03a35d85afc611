/*
 * Declares a Dagger Factory type for LivenessCheckFailViewModel, with a get method and an empty
 * companion object.
 */
package sk.o2.livenesscheck.ui.di

import dagger.internal.Factory
import sk.o2.livenesscheck.ui.fail.LivenessCheckFailViewModel

public class LivenessCheckFailModule_LivenessCheckFailViewModelFactory :
    Factory<LivenessCheckFailViewModel> {
    public override fun `get`(): LivenessCheckFailViewModel = throw NullPointerException()

    public companion object
}
