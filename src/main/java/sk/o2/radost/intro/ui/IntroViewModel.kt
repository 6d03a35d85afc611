/*
 * Runs the intro screens: setup tracks the tutorial start, may show a notifications explanation
 * dialog, then keeps State in sync with four flows (tariffs, terms-of-use consent, the new tariff
 * prices URL and the app language). The entry actions (loginOnboarding, loginOnboardingActivation,
 * loginUser) share one gate. Until the terms are consented, each stores its destination in
 * pendingNavigateTo and opens the consents screen instead of moving on. The remaining methods push
 * controllers or dialogs on controller.router, open URLs or settings through intentHelper, or
 * change the language.
 */
package sk.o2.radost.intro.ui

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.auth.uiflow.login.LoginFlowLauncher
import sk.o2.base.Quadruple
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.consent.Consent
import sk.o2.consent.ConsentSender
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.language.Language
import sk.o2.language.LanguageResolver
import sk.o2.language.LocaleProviderImpl
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.tariffinfo.TariffInfoDialogController
import sk.o2.radost.intro.ui.dialog.RetailSimOnboardingDialogController
import sk.o2.intent.openUrl
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.tariff.findFirstData
import sk.o2.radost.tariff.findFirstMax
import sk.o2.radost.tariff.findFirstMid
import sk.o2.radost.tariff.findFirstMin
import sk.o2.radost.url.UrlsRepositoryImpl
import sk.o2.systempermissions.SystemPermission
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester
import sk.o2.url.Url

class IntroViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val notificationsRequired: Boolean,
    private val tariffRepository: TariffRepositoryImpl,
    private val analytics: Analytics,
    private val controller: IntroController,
    private val intentHelper: ControllerIntentHelper,
    private val loginFlowLauncher: LoginFlowLauncher,
    val permissionRequester: ControllerSystemPermissionRequester,
    private val consentSender: ConsentSender,
    private val urlsRepository: UrlsRepositoryImpl,
    private val languageResolver: LanguageResolver,
    private val localeProvider: LocaleProviderImpl,
) : BaseViewModel<IntroViewModel.State>(initialState = state, dispatcherProvider = dispatcherProvider) {

    /**
     * Besides the checks below, this starts a coroutine in scope whose collect keeps running while
     * the scope is alive.
     */
    override fun setup(
    ) {
        analytics.trackEvent("tutorial_begin")

        // The request is explained first; the explanation's button asks the system (IntroController)
        if (notificationsRequired && !permissionRequester.isGranted(SystemPermission.POST_NOTIFICATIONS)) {
            // The dialog is pushed under a fixed tag through pushDialogOnce.
            controller.router.pushDialogOnce("notifications_dialog") {
                DialogControllerFactory(controller, 0).invoke() as SimpleDialogController<*>
            }
        }

        // combine emits only after each of the four flows has emitted once, then again on every
        // later emission of any of them, and each emission replaces the four fields in one reduce.
        scope.launch {
            val tariffs = tariffRepository.tariffs
            // Only the terms-of-use type is observed, mapped to a Boolean, and
            // distinctUntilChanged drops repeats, so an unchanged consent value does not cause
            // another combine emission.
            val termsConsentedFlow = consentSender.observeConsents(setOf(Consent.Type.TERMS_OF_USE))
                .map { it.contains(Consent.Type.TERMS_OF_USE) }
                .distinctUntilChanged()

            combine(tariffs, termsConsentedFlow, urlsRepository.newTariffPricesUrl, languageResolver.languageFlow()) { tariffs, termsConsented, url, language ->
                Quadruple(tariffs, termsConsented, url, language)
            }.collect { (tariffs, termsConsented, url, language) ->
                reduce {
                    // Picks are listed in a fixed order (max, data, mid, min), and a pick that
                    // returns null is dropped. For example, with no data tariff the list holds
                    // three entries.
                    it.copy(
                        tariffs = listOf(
                            tariffs.findFirstMax(),
                            tariffs.findFirstData(),
                            tariffs.findFirstMid(),
                            tariffs.findFirstMin(),
                        ).filterNotNull(),
                        termsOfUseConsented = termsConsented,
                        newTariffPricesUrl = url,
                        language = language,
                    )
                }
            }
        }
    }

    fun loginOnboarding() {
        // The check reads the current state snapshot, so before termsConsentedFlow has emitted,
        // the value given in the initial State decides.
        if (!state.value.termsOfUseConsented) {
            reduce { it.copy(pendingNavigateTo = PendingNavigateTo.ONBOARDING) }
            controller.openConsents()
            return
        }
        order()
    }

    /**
     * This is the direct path once consent is known, and it is also callable on its own, bypassing
     * the consent gate.
     */
    fun order() {
        analytics.trackEvent("intro_order")
        controller.router.pushController(fadeTransaction(controller.controllerRegistry.provideOnboardingLoginController()))
    }

    fun loginOnboardingActivation() {
        if (!state.value.termsOfUseConsented) {
            reduce { it.copy(pendingNavigateTo = PendingNavigateTo.ONBOARDING_ACTIVATION) }
            controller.openConsents()
            return
        }
        startTrial()
    }

    /**
     * Activation of a SIM bought in a shop, which starts with the trial period: the sheet that
     * explains it.
     */
    fun startTrial() {
        // It logs the same "intro_order" event name as order, so both paths are counted under one
        // event.
        analytics.trackEvent("intro_order")
        controller.router.pushDialogOnce("retail_sim_dialog") { RetailSimOnboardingDialogController() }
    }

    fun loginUser() {
        if (!state.value.termsOfUseConsented) {
            reduce { it.copy(pendingNavigateTo = PendingNavigateTo.LOGIN) }
            controller.openConsents()
            return
        }
        login()
    }

    /**
     * launchFlow suspends, so it runs in scope; the login event is tracked only when the flow
     * returns true.
     */
    fun login() {
        scope.launch {
            if (loginFlowLauncher.launchFlow()) {
                analytics.trackEvent("intro_login")
            }
        }
    }

    /**
     * Only the state changes here; the UI observing State is what shows the page.
     */
    fun goToPage(page: OnboardingScreen) {
        reduce { it.copy(currentPage = page) }
    }

    fun showAboutApp() {
        controller.router.pushController(fadeTransaction(controller.controllerRegistry.provideAboutAppController()))
    }

    /**
     * Each call passes the clicked tariff to the dialog factory, under one shared tag.
     */
    fun tariffInfoClicked(tariff: RadostTariff) {
        controller.router.pushDialogOnce("tariff_info_dialog") {
            TariffInfoControllerFactory(tariff, 0).invoke() as TariffInfoDialogController
        }
    }

    /**
     * The price info link opens the page of the new tariff prices, once its URL is known.
     */
    fun priceInfoClicked(@Suppress("UNUSED_PARAMETER") url: String) {
        // The url argument is ignored, and the URL comes from State, so clicks before
        // urlsRepository has emitted do nothing.
        state.value.newTariffPricesUrl?.let { intentHelper.openUrl(it) }
    }

    /**
     * A null language (Android 13 and newer) opens the system's per-app language setting;
     * otherwise the picked language is applied.
     */
    fun languageClicked(language: Language?) {
        if (language == null) {
            intentHelper.openAppLocaleSettings()
        } else {
            languageResolver.setLanguage(language)
        }
    }

    /**
     * setup replaces only tariffs, termsOfUseConsented, newTariffPricesUrl and language.
     * pendingNavigateTo and currentPage change through the methods above, and the other fields
     * keep the values given in the initial State.
     */
    data class State(
        val tariffs: List<RadostTariff>,
        val isWhitePage: Boolean,
        val termsOfUseConsented: Boolean,
        val pendingNavigateTo: PendingNavigateTo?,
        val newTariffPricesUrl: Url?,
        val currentPage: OnboardingScreen,
        val supportedLanguages: List<Language>,
        val language: Language?,
        val bottomWindowInset: Int = 0,
    )
}
