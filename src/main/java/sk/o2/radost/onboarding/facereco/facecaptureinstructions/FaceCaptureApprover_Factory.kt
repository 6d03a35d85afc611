/*
 * Implements Dagger's Factory contract for FaceCaptureApprover, holding no providers, so get() is
 * given no dependencies to build from.
 */
package sk.o2.radost.onboarding.facereco.facecaptureinstructions

import dagger.internal.Factory

class FaceCaptureApprover_Factory : Factory<FaceCaptureApprover> {
    override fun get(): FaceCaptureApprover {
        throw NullPointerException()
    }

    companion object
}
