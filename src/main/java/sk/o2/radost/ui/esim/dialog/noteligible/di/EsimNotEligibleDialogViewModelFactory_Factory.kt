/*
 * Supplies EsimNotEligibleDialogViewModelFactory through Dagger's Factory interface. create makes
 * this provider, and get forwards to newInstance, which calls the no-argument constructor, so each
 * request produces a separate instance and nothing is cached between calls.
 */
package sk.o2.radost.ui.esim.dialog.noteligible.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class EsimNotEligibleDialogViewModelFactory_Factory :
    Factory<EsimNotEligibleDialogViewModelFactory> {
  override fun `get`(): EsimNotEligibleDialogViewModelFactory = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): EsimNotEligibleDialogViewModelFactory_Factory =
        EsimNotEligibleDialogViewModelFactory_Factory()

    @JvmStatic
    public fun newInstance(): EsimNotEligibleDialogViewModelFactory =
        EsimNotEligibleDialogViewModelFactory()
  }
}
