/*
 * Gets the dispatcher provider and language resolver through Metro injection, ready for building
 * the compat language view model. The class declares no build method.
 */
package sk.o2.radost.settings.language.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.language.LanguageResolver

@Inject
public class CompatChangeLanguageViewModelFactory(
  public val dispatcherProvider: DispatcherProviderImpl,
  public val languageResolver: LanguageResolver,
) {
  
}
