/*
 * Dagger Factory for AwaitMsisdnViewModelFactory whose get method takes no injected dependencies.
 */
package sk.o2.radost.awaitmsisdn.di

import dagger.internal.Factory

class AwaitMsisdnViewModelFactory_Factory : Factory<AwaitMsisdnViewModelFactory> {
  override fun get(): AwaitMsisdnViewModelFactory {
    throw NullPointerException()
  }

  companion object
}
