/*
 * Builds chat launchers for the user scope. The factory holds the injected dependencies, and each
 * createLauncher call wraps the given Conductor controller in a new ControllerIntentHelper and
 * passes everything into ChatLauncherImpl. Because the subscriber DAO and URL authorizer are
 * supplied here, these launchers take the authorized or subscriber-specific URL path.
 */
package sk.o2.chat

import com.bluelinelabs.conductor.Controller
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.auth.UrlAuthorizer
import sk.o2.base.EnvironmentConfig
import sk.o2.base.di.UserScope
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.language.LanguageResolver
import sk.o2.subscriber.SubscriberDao
import sk.o2.url.UrlDaoImpl

@ContributesBinding(UserScope::class)
@Inject
class ChatLauncherFactoryImpl(
  val urlDao: UrlDaoImpl,
  val subscriberDao: SubscriberDao,
  val urlAuthorizer: UrlAuthorizer,
  val dispatcherProvider: DispatcherProviderImpl,
  val languageResolver: LanguageResolver,
  val environmentConfig: EnvironmentConfig,
) : ChatLauncher.Factory {
  /**
   * Each call creates a new launcher, so each intent helper stays bound to the controller it was
   * built for while the other dependencies are shared across launchers.
   */
  override fun createLauncher(controller: Controller): ChatLauncher {
    return ChatLauncherImpl(
      urlDao = urlDao,
      subscriberDao = subscriberDao,
      urlAuthorizer = urlAuthorizer,
      intentHelper = ControllerIntentHelper(controller),
      languageResolver = languageResolver,
      dispatcherProvider = dispatcherProvider,
      environmentConfig = environmentConfig,
    )
  }
}
