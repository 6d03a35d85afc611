/*
 * Declares a no-argument Dagger Factory typed to DocumentTypeViewModelFactory, with an empty
 * companion object.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import dagger.internal.Factory

public class DocumentTypeViewModelFactory_Factory : Factory<DocumentTypeViewModelFactory> {
  override fun `get`(): DocumentTypeViewModelFactory = throw NullPointerException()

  public companion object
}
