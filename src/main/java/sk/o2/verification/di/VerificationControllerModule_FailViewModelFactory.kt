/*
 * Dagger factory typed to VerificationFailViewModel whose get() never yields an instance: every
 * call throws NullPointerException, so nothing can obtain the view model through this factory.
 */
package sk.o2.verification.di

import dagger.internal.Factory
import sk.o2.verification.VerificationFailViewModel

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class VerificationControllerModule_FailViewModelFactory : Factory<VerificationFailViewModel> {
  override fun get(): VerificationFailViewModel {
    throw NullPointerException()
  }

  public companion object
}
