/*
 * Stateless singleton factory returning a new, argument-free Migration1 on every get.
 */
package sk.o2.radost.db.migration

import dagger.internal.Factory

public object Migration1_Factory : Factory<Migration1> {
  public override fun `get`(): Migration1 = Migration1()
}
