/*
 * Holds the dispatcher provider and chat launcher factory, both supplied by Metro through this
 * class's constructor because of @Inject.
 */
package sk.o2.radost.settings.cardchange.dialog.di

import dev.zacsweers.metro.Inject
import sk.o2.chat.ChatLauncherFactoryImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class CardRegistrationHintsDialogViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val chatLauncherFactory: ChatLauncherFactoryImpl,
)
