/*
 * Implements Dagger's Factory for LivenessCheckInstructionsViewModelFactory, keeping no provider
 * fields, so get() receives no dependencies to build from.
 */
package sk.o2.radost.onboarding.facereco.livenesscheckinstructions.di

import dagger.internal.Factory

class LivenessCheckInstructionsViewModelFactory_Factory : Factory<LivenessCheckInstructionsViewModelFactory> {
    override fun get(): LivenessCheckInstructionsViewModelFactory {
        throw NullPointerException()
    }

    companion object
}
