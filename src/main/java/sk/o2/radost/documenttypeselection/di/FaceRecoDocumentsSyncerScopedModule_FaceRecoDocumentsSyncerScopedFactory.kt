/*
 * A Dagger Factory typed to Scoped, matching the set entry that
 * FaceRecoDocumentsSyncerScopedModule provides. It holds no providers.
 */
package sk.o2.radost.documenttypeselection.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.internal.Factory

import sk.o2.scoped.Scoped

@StabilityInferred(parameters = 0)
public class FaceRecoDocumentsSyncerScopedModule_FaceRecoDocumentsSyncerScopedFactory : Factory<Scoped> {
  override fun get(): Scoped {
    throw NullPointerException()
  }

  public companion object
}
