/*
 * Declares the application-scope dependencies that this package reads from the Metro graph.
 * Contributing it to AppScope makes the app graph implement these accessors. resolveDynamicLink
 * reaches the analytics and dynamicLinkResolver entries through Graphs.getOrNull, and returns null
 * itself when that lookup gives null.
 */
package sk.o2.radost

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

import sk.o2.activityuihelper.SubscriberDeletedOrResetUiHelper
import sk.o2.activityuihelper.UserLoggedOutUiHelper
import sk.o2.activityuihelper.VersionUnsupportedUiHelper
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.dynamiclink.DynamicLinkResolver
import sk.o2.language.LanguageResolver
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.systempermissions.SystemPermissionStore
import sk.o2.version.VersionChecker

@ContributesTo(AppScope::class)
interface MainGraph {
    val analytics: Analytics
    val dynamicLinkResolver: DynamicLinkResolver
    val languageResolver: LanguageResolver
    val userLoggedOutUiHelper: UserLoggedOutUiHelper
    val subscriberDeletedOrResetUiHelper: SubscriberDeletedOrResetUiHelper
    val versionUnsupportedUiHelper: VersionUnsupportedUiHelper
    val systemPermissionStore: SystemPermissionStore
    val onboardingLoggedOutUiHelper: OnboardingLoggedOutUiHelper
    val onboardingFlowDao: OnboardingFlowStateDao
    val versionChecker: VersionChecker
    /**
     * Exposes a factory rather than a ready DeepLinkRouter, so callers build the router
     * themselves.
     */
    val deepLinkRouterFactory: DeepLinkRouter.Factory
    val dispatcherProvider: DispatcherProvider
}
