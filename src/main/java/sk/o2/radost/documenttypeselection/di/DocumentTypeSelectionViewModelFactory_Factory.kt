/*
 * A Dagger Factory typed to DocumentTypeSelectionViewModelFactory. Its constructor takes no
 * providers, so get() pulls no dependencies from the graph.
 */
package sk.o2.radost.documenttypeselection.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class DocumentTypeSelectionViewModelFactory_Factory : Factory<DocumentTypeSelectionViewModelFactory> {
  override fun get(): DocumentTypeSelectionViewModelFactory {
    throw NullPointerException()
  }

  public companion object
}
