/*
 * Dagger Factory type for a Scoped value, with an empty companion object.
 */
package sk.o2.radost.dot.di

import dagger.internal.Factory
import sk.o2.scoped.Scoped

internal class DotInitializerScopedModule_DotInitializerScopedFactory : Factory<Scoped> {
  override fun get(): Scoped = throw NullPointerException()

  companion object
}
