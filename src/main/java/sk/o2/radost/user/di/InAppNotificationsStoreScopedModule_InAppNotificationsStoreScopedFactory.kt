/*
 * Dagger Factory of Scoped values; get() throws NullPointerException on every call and returns no
 * Scoped.
 */
package sk.o2.radost.user.di

import dagger.internal.Factory
import sk.o2.scoped.Scoped

public class InAppNotificationsStoreScopedModule_InAppNotificationsStoreScopedFactory : Factory<Scoped> {
  override fun `get`(): Scoped = throw NullPointerException()

  public companion object
}
