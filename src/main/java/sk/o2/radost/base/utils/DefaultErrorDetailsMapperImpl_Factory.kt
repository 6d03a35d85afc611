/*
 * Dagger factory that builds a new DefaultErrorDetailsMapperImpl on every get call and needs no
 * dependencies to do so.
 */
package sk.o2.radost.base.utils

import dagger.internal.Factory

class DefaultErrorDetailsMapperImpl_Factory : Factory<DefaultErrorDetailsMapperImpl> {
  override fun get(): DefaultErrorDetailsMapperImpl {
    return DefaultErrorDetailsMapperImpl()
  }
}
