/*
 * Dagger builds this holder through its @Inject constructor, and @JvmField exposes the injected
 * DispatcherProvider as a plain field.
 */
package sk.o2.radost.onboarding.facereco.documentcaptureinstructions.reasoning.di

import javax.inject.Inject
import sk.o2.base.DispatcherProvider

class DocumentCaptureReasoningViewModelFactory @Inject constructor(
    @JvmField val dispatcherProvider: DispatcherProvider,
)
