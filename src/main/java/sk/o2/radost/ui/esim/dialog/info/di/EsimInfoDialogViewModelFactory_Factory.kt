/*
 * Supplies EsimInfoDialogViewModelFactory through Dagger's Factory interface. It takes no
 * dependencies and keeps no state, and get delegates to newInstance, so each call constructs and
 * returns a new factory object.
 */
package sk.o2.radost.ui.esim.dialog.info.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class EsimInfoDialogViewModelFactory_Factory : Factory<EsimInfoDialogViewModelFactory> {
  override fun `get`(): EsimInfoDialogViewModelFactory = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): EsimInfoDialogViewModelFactory_Factory =
        EsimInfoDialogViewModelFactory_Factory()

    @JvmStatic
    public fun newInstance(): EsimInfoDialogViewModelFactory = EsimInfoDialogViewModelFactory()
  }
}
