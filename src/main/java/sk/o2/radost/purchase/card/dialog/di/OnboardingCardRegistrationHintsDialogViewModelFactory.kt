/*
 * A Metro-injected holder takes a dispatcher provider and an unauthorized chat launcher factory
 * and republishes both as public properties for whoever builds the dialog's view model.
 */
package sk.o2.radost.purchase.card.dialog.di

import dev.zacsweers.metro.Inject
import sk.o2.chat.UnauthorizedChatLauncherFactoryImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class OnboardingCardRegistrationHintsDialogViewModelFactory(
    dispatcherProvider: DispatcherProviderImpl,
    chatLauncherFactory: UnauthorizedChatLauncherFactoryImpl,
) {
    val dispatcherProvider = dispatcherProvider
    val chatLauncherFactory = chatLauncherFactory
}
