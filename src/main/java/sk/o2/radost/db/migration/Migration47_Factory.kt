/*
 * Stateless singleton factory returning a new, argument-free Migration47 on every get.
 */
package sk.o2.radost.db.migration

import dagger.internal.Factory

public object Migration47_Factory : Factory<Migration47> {
  public override fun `get`(): Migration47 = Migration47()
}
