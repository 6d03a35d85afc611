/*
 * Implements Dagger's Factory for FaceCaptureInstructionsViewModelFactory, keeping no provider
 * fields, so get() has no dependencies to draw on.
 */
package sk.o2.radost.onboarding.facereco.facecaptureinstructions.di

import dagger.internal.Factory

class FaceCaptureInstructionsViewModelFactory_Factory : Factory<FaceCaptureInstructionsViewModelFactory> {
    override fun get(): FaceCaptureInstructionsViewModelFactory {
        throw NullPointerException()
    }

    companion object
}
