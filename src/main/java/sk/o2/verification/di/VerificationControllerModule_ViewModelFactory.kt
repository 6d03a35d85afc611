/*
 * Dagger factory typed to VerificationViewModel; get() never returns a view model, because each
 * call throws NullPointerException before any construction happens.
 */
package sk.o2.verification.di

import dagger.internal.Factory
import sk.o2.verification.VerificationViewModel

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class VerificationControllerModule_ViewModelFactory : Factory<VerificationViewModel> {
  override fun get(): VerificationViewModel {
    throw NullPointerException()
  }

  public companion object
}
