/*
 * Contributes an accessor interface to AppScope, so code that is not itself injected can read
 * app-wide services straight from the component. The members come in groups: general services,
 * then onboarding state, then settings, version and session-end UI helpers, and last a factory for
 * deep link routers.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.activityuihelper.SubscriberDeletedOrResetUiHelper
import sk.o2.activityuihelper.UserLoggedOutUiHelper
import sk.o2.activityuihelper.VersionUnsupportedUiHelper
import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.base.di.AppScope
import sk.o2.dynamiclink.DynamicLinkResolver
import sk.o2.language.LanguageResolver
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.systempermissions.SystemPermissionStore
import sk.o2.version.VersionChecker

@ContributesTo(scope = AppScope::class)
interface MainComponent {
    val analytics: Analytics
    val dispatcherProvider: DispatcherProvider
    val dynamicLinkResolver: DynamicLinkResolver

    /**
     * Typed to the OnboardingFlowStateDao interface, whereas AppStartComponentsInitializer holds
     * the concrete OnboardingFlowStateDaoImpl.
     */
    val onboardingFlowDao: OnboardingFlowStateDao
    val onboardingLoggedOutUiHelper: OnboardingLoggedOutUiHelper

    val languageResolver: LanguageResolver
    val systemPermissionStore: SystemPermissionStore
    val versionChecker: VersionChecker
    val versionUnsupportedUiHelper: VersionUnsupportedUiHelper
    val userLoggedOutUiHelper: UserLoggedOutUiHelper
    val subscriberDeletedOrResetUiHelper: SubscriberDeletedOrResetUiHelper

    /**
     * A factory is exposed instead of a router, so callers build routers through it rather than
     * receiving one held by the component.
     */
    val deepLinkRouterFactory: DeepLinkRouter.Factory
}
