/*
 * Gathers by constructor injection the dependencies a login view model needs, exposing each one as
 * a public property for the caller to pass on.
 */
package sk.o2.radost.login.user.di

import dev.zacsweers.metro.Inject
import sk.o2.auth.AuthRepository
import sk.o2.auth.uiflow.login.LoginFlowLauncherFactoryImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.keyvaluestore.KeyValueStore
import sk.o2.subscriber.SubscriberDao

@Inject
class UserLoginViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val authRepository: AuthRepository,
    val keyValueStore: KeyValueStore,
    val loginFlowLauncherFactory: LoginFlowLauncherFactoryImpl,
    val subscriberDao: SubscriberDao,
)
