/*
 * Supplies EsimNotActivatedYetViewModelFactory through Dagger's Factory interface. create makes
 * this provider, and get forwards to newInstance, which calls the no-argument constructor, so each
 * request produces a separate instance with no inputs.
 */
package sk.o2.radost.ui.esim.dialog.notactivatedyet.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class EsimNotActivatedYetViewModelFactory_Factory :
    Factory<EsimNotActivatedYetViewModelFactory> {
  override fun `get`(): EsimNotActivatedYetViewModelFactory = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): EsimNotActivatedYetViewModelFactory_Factory =
        EsimNotActivatedYetViewModelFactory_Factory()

    @JvmStatic
    public fun newInstance(): EsimNotActivatedYetViewModelFactory =
        EsimNotActivatedYetViewModelFactory()
  }
}
