/*
 * Dagger factory declared for Scoped; its get takes no dependencies and throws
 * NullPointerException on every call.
 */
package sk.o2.ocr.data.di

import dagger.internal.Factory
import sk.o2.scoped.Scoped

public class OcrManagerScopedModule_OcrManagerScopedFactory : Factory<Scoped> {
  public override fun `get`(): Scoped = throw NullPointerException()

  public companion object
}
