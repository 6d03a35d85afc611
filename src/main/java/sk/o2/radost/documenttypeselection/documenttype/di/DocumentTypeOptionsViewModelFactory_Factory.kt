/*
 * A Dagger Factory typed to DocumentTypeOptionsViewModelFactory. Its constructor takes no
 * providers, so get() pulls no dependencies from the graph.
 */
package sk.o2.radost.documenttypeselection.documenttype.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class DocumentTypeOptionsViewModelFactory_Factory : Factory<DocumentTypeOptionsViewModelFactory> {
  override fun get(): DocumentTypeOptionsViewModelFactory {
    throw NullPointerException()
  }

  public companion object
}
