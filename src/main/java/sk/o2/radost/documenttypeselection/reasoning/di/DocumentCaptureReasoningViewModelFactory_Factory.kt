/*
 * A Dagger Factory typed to DocumentCaptureReasoningViewModelFactory. Its constructor takes no
 * providers, so get() pulls no dependencies from the graph.
 */
package sk.o2.radost.documenttypeselection.reasoning.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class DocumentCaptureReasoningViewModelFactory_Factory : Factory<DocumentCaptureReasoningViewModelFactory> {
  override fun get(): DocumentCaptureReasoningViewModelFactory {
    throw NullPointerException()
  }

  public companion object
}
