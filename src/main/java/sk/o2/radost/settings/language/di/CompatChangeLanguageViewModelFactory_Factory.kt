/*
 * Implements Dagger's Factory contract for CompatChangeLanguageViewModelFactory, so a graph can
 * ask it for instances through get().
 */
package sk.o2.radost.settings.language.di

import dagger.internal.Factory

public class CompatChangeLanguageViewModelFactory_Factory : Factory<CompatChangeLanguageViewModelFactory> {
  public override fun `get`(): CompatChangeLanguageViewModelFactory {
    throw NullPointerException()
  }

  public companion object
}
