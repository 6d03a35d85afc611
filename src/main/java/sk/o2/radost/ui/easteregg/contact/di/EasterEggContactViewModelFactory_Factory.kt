/*
 * Supplies EasterEggContactViewModelFactory through Dagger's Factory interface. The class holds no
 * state, and get delegates to newInstance, which calls the no-argument constructor, so each call
 * returns a new object.
 */
package sk.o2.radost.ui.easteregg.contact.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class EasterEggContactViewModelFactory_Factory : Factory<EasterEggContactViewModelFactory> {
  override fun `get`(): EasterEggContactViewModelFactory = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): EasterEggContactViewModelFactory_Factory =
        EasterEggContactViewModelFactory_Factory()

    @JvmStatic
    public fun newInstance(): EasterEggContactViewModelFactory = EasterEggContactViewModelFactory()
  }
}
