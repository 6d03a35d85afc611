/*
 * Supplies EasterEggGiftViewModelFactory through Dagger's Factory interface. The class keeps no
 * state, and get forwards to newInstance, which calls the no-argument constructor, so every call
 * yields a new object.
 */
package sk.o2.radost.ui.easteregg.gift.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class EasterEggGiftViewModelFactory_Factory : Factory<EasterEggGiftViewModelFactory> {
  override fun `get`(): EasterEggGiftViewModelFactory = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): EasterEggGiftViewModelFactory_Factory =
        EasterEggGiftViewModelFactory_Factory()

    @JvmStatic
    public fun newInstance(): EasterEggGiftViewModelFactory = EasterEggGiftViewModelFactory()
  }
}
