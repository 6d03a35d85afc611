/*
 * Dagger Factory for IntroViewModelFactory; get throws NullPointerException on every call.
 */
package sk.o2.radost.intro.ui.di

import dagger.internal.Factory

public class IntroViewModelFactory_Factory : Factory<IntroViewModelFactory> {
  override fun `get`(): IntroViewModelFactory = throw NullPointerException()
}
