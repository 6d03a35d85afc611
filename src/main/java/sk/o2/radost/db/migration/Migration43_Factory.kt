/*
 * Stateless singleton factory returning a new, argument-free Migration43 on every get.
 */
package sk.o2.radost.db.migration

import dagger.internal.Factory

public object Migration43_Factory : Factory<Migration43> {
  public override fun `get`(): Migration43 = Migration43()
}
