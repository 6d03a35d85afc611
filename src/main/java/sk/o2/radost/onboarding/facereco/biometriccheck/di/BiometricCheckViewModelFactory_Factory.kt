/*
 * Implements Dagger's Factory for BiometricCheckViewModelFactory through its get override, the
 * provider entry point; the companion object declares nothing.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck.di

import dagger.internal.Factory

public class BiometricCheckViewModelFactory_Factory : Factory<BiometricCheckViewModelFactory> {
  override fun `get`(): BiometricCheckViewModelFactory = throw NullPointerException()

  public companion object
}
