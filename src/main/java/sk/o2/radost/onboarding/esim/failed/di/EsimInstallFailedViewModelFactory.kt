/*
 * Injectable holder that bundles the dispatcher provider and the unauthorized chat launcher
 * factory, so one graph lookup supplies both to the install-failed view model.
 */
package sk.o2.radost.onboarding.esim.failed.di

import dev.zacsweers.metro.Inject
import sk.o2.chat.UnauthorizedChatLauncherFactoryImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class EsimInstallFailedViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val unauthorizedChatLauncherFactory: UnauthorizedChatLauncherFactoryImpl,
)
