/*
 * Injected holder of the dispatcher provider used to construct the reasoning view model.
 */
package sk.o2.radost.documenttypeselection.reasoning.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class DocumentCaptureReasoningViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
)
