/*
 * Constructor-injected holder for the last step's dependencies; the controller reads all three
 * fields and uses the chat launcher factory to build a launcher bound to itself.
 */
package sk.o2.radost.user.esim.manualinstallation.laststep.di

import dev.zacsweers.metro.Inject
import sk.o2.chat.UnauthorizedChatLauncherFactoryImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.SubscriberEsimManualInstallRepository

@Inject
class EsimManualInstallationLastStepControllerViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val chatLauncherFactory: UnauthorizedChatLauncherFactoryImpl,
    val repository: SubscriberEsimManualInstallRepository
)
