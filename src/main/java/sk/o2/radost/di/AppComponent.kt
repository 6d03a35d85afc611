/*
 * Defines the application-wide Dagger component. Anvil merges into it every module and interface
 * contributed to AppScope, including the migration multibinding modules, and Dagger implements the
 * resulting graph. Each parent interface it extends adds its members to that same graph, so
 * whatever those interfaces declare must be satisfiable from bindings available at AppScope.
 * Creation has to go through the nested Factory, which seeds the graph with the app object and two
 * environment configs. Callers then read appStartComponentsInitializer from the built component.
 */
package sk.o2.radost.di

import anvil.component.sk.o2.radost.di.appcomponent.OnboardingComponent_4976d302
import anvil.component.sk.o2.radost.di.appcomponent.UserComponent_c508740b
import com.squareup.anvil.annotations.MergeComponent
import dagger.BindsInstance
import dagger.Component
import sk.o2.auth.di.UserComponent
import sk.o2.base.EnvironmentConfig
import sk.o2.base.di.AppScope
import sk.o2.base.di.ScopableComponent
import sk.o2.base.di.SingleInstance
import sk.o2.quasavel.CallScreeningServiceComponent
import sk.o2.conductor.AnalyticsComponent
import sk.o2.push.fcm.FcmServiceComponent
import sk.o2.radost.App
import sk.o2.radost.AppStartComponentsInitializer
import sk.o2.radost.MainComponent
import sk.o2.radost.OnboardingEnvironmentConfigImpl
import sk.o2.radost.auth.di.OnboardingComponent
import sk.o2.radost.base.di.BaseComponent
import sk.o2.radost.base.ui.systempermissions.di.SystemPermissionDeniedDialogControllerComponent
import sk.o2.radost.intro.ui.consent.di.ConsentDialogControllerComponent
import sk.o2.radost.intro.ui.di.IntroControllerComponent
import sk.o2.radost.intro.ui.dialog.di.OnboardingInterruptedDialogControllerComponent
import sk.o2.radost.intro.ui.dialog.di.RetailSimOnboardingDialogControllerComponent
import sk.o2.radost.login.onboarding.alternative.di.OnboardingAlternativeLoginControllerComponent
import sk.o2.radost.login.onboarding.assisted.di.OnboardingAssistedLoginControllerComponent
import sk.o2.radost.login.onboarding.di.OnboardingLoginControllerParentComponent
import sk.o2.radost.login.user.di.UserLoginControllerComponent
import sk.o2.radost.marketingterms.di.MarketingTermsDialogControllerComponent
import sk.o2.radost.purchase.card.dialog.di.OnboardingCardRegistrationHintsDialogControllerComponent
import sk.o2.radost.settings.about.di.AboutAppControllerComponent
import sk.o2.radost.settings.consent.di.ConsentManagementControllerComponent
import sk.o2.radost.ui.esim.dialog.info.di.EsimInfoDialogControllerComponent
import sk.o2.radost.ui.esim.dialog.installationfailed.di.EsimInstallationFailedControllerComponent
import sk.o2.radost.ui.esim.dialog.notactivatedyet.di.EsimNotActivatedYetControllerComponent
import sk.o2.radost.ui.esim.dialog.noteligible.di.EsimNotEligibleDialogControllerComponent
import sk.o2.stories.ui.ExoPlayerUtilsComponent

@Component
@SingleInstance
@MergeComponent(scope = AppScope::class)
interface AppComponent : ScopableComponent,
    MainComponent,
    OnboardingComponent.ParentComponent,
    UserComponent.ParentComponent,
    ExoPlayerUtilsComponent,
    CallScreeningServiceComponent,
    AnalyticsComponent,
    BaseComponent,
    SystemPermissionDeniedDialogControllerComponent,
    FcmServiceComponent,
    EsimInfoDialogControllerComponent,
    EsimInstallationFailedControllerComponent,
    EsimNotActivatedYetControllerComponent,
    EsimNotEligibleDialogControllerComponent,
    AboutAppControllerComponent,
    ConsentManagementControllerComponent.ParentComponent,
    OnboardingCardRegistrationHintsDialogControllerComponent,
    ConsentDialogControllerComponent.ParentComponent,
    IntroControllerComponent,
    OnboardingInterruptedDialogControllerComponent,
    RetailSimOnboardingDialogControllerComponent,
    OnboardingAlternativeLoginControllerComponent.ParentComponent,
    OnboardingAssistedLoginControllerComponent.ParentComponent,
    OnboardingLoginControllerParentComponent,
    UserLoginControllerComponent.ParentComponent,
    MarketingTermsDialogControllerComponent.ParentComponent,
    OnboardingComponent_4976d302.ParentComponent,
    UserComponent_c508740b.ParentComponent {

    /**
     * Dagger implements this provision property by resolving AppStartComponentsInitializer from
     * the graph, so a missing binding fails the build instead of failing at runtime.
     */
    val appStartComponentsInitializer: AppStartComponentsInitializer

    /**
     * Each create call yields a separate, independent component instance with its own graph.
     */
    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance app: App,
            @BindsInstance environmentConfig: EnvironmentConfig,
            @BindsInstance onboardingEnvironmentConfigImpl: OnboardingEnvironmentConfigImpl
        ): AppComponent
    }
}
