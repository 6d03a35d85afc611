/*
 * Declares a Dagger Factory type for LivenessCheckViewModel, with a get method and an empty
 * companion object.
 */
package sk.o2.livenesscheck.ui.di

import dagger.internal.Factory
import sk.o2.livenesscheck.ui.LivenessCheckViewModel

public class LivenessCheckModule_LivenessCheckViewModelFactory :
    Factory<LivenessCheckViewModel> {
    public override fun `get`(): LivenessCheckViewModel = throw NullPointerException()

    public companion object
}
