/*
 * Holds the injected dispatcher provider and the chat launcher factory that the install-failed
 * controller needs to build its view model.
 */
package sk.o2.radost.user.esim.failed.di

import dev.zacsweers.metro.Inject
import sk.o2.chat.UnauthorizedChatLauncherFactoryImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class EsimInstallFailedViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val unauthorizedChatLauncherFactory: UnauthorizedChatLauncherFactoryImpl,
)
