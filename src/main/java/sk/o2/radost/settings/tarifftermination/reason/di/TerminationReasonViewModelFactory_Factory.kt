/*
 * Dagger Factory typed for TerminationReasonViewModelFactory that takes no providers, so get()
 * draws on no other binding.
 */
package sk.o2.radost.settings.tarifftermination.reason.di

import dagger.internal.Factory

class TerminationReasonViewModelFactory_Factory : Factory<TerminationReasonViewModelFactory> {
  override fun get(): TerminationReasonViewModelFactory {
    throw NullPointerException()
  }

  public companion object {
  }
}
