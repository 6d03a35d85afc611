/*
 * Dagger Factory for RoamingRepositoryImpl, whose get() the graph calls; its companion object is
 * empty.
 */
package sk.o2.radost.user.roaming.data

import dagger.internal.Factory

class RoamingRepositoryImpl_Factory :
        Factory<RoamingRepositoryImpl> {
  override fun get(): RoamingRepositoryImpl {
    throw NullPointerException()
  }

  companion object {

  }
}
