/*
 * Builds chat launchers for the app scope, where no subscriber or authorization is used. It
 * creates ChatLauncherImpl with a null subscriber DAO and a null URL authorizer, so launchChat
 * opens the catalogue's support URL without authorization or subscriber parameters.
 */
package sk.o2.chat

import com.bluelinelabs.conductor.Controller
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.base.EnvironmentConfig
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.language.LanguageResolver
import sk.o2.url.UrlDao

@ContributesBinding(AppScope::class)
@Inject
class UnauthorizedChatLauncherFactoryImpl(
  private val urlDao: UrlDao,
  private val dispatcherProvider: DispatcherProviderImpl,
  private val languageResolver: LanguageResolver,
  private val environmentConfig: EnvironmentConfig,
) : UnauthorizedChatLauncher.Factory {
  /**
   * Returns the concrete ChatLauncherImpl, which also implements UnauthorizedChatLauncher, and a
   * new intent helper binds each launcher to its controller.
   */
  override fun createLauncher(controller: Controller): ChatLauncherImpl {
    return ChatLauncherImpl(
      urlDao = urlDao,
      subscriberDao = null,
      urlAuthorizer = null,
      intentHelper = ControllerIntentHelper(controller),
      languageResolver = languageResolver,
      dispatcherProvider = dispatcherProvider,
      environmentConfig = environmentConfig,
    )
  }
}
