/*
 * Lists the screen and dialog controllers the app can obtain, one factory method each, so callers
 * ask this interface for a controller instead of constructing it. Most methods take no arguments.
 * The rest take values the controller must receive at creation: a SubscriberId, a nullable country
 * or citizenship code, an exit source screen with an optional reason, or a boolean that selects a
 * mode. The interface fixes only signatures, so the implementing class decides whether each call
 * returns a new controller or a shared one.
 */
package sk.o2.radost.base

import sk.o2.radost.base.ui.systempermissions.SystemPermissionDeniedDialogController
import sk.o2.radost.cardverification.AssistedOnboardingCardVerificationController
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.login.onboarding.OnboardingLoginController
import sk.o2.radost.login.onboarding.alternative.OnboardingAlternativeLoginController
import sk.o2.radost.main.MainController
import sk.o2.radost.onboarding.countrypicker.citizenshipselection.CitizenshipSelectionController
import sk.o2.radost.onboarding.countrypicker.countryselection.CountrySelectionController
import sk.o2.radost.onboarding.exit.OnboardingExitDialogController
import sk.o2.radost.onboarding.facereco.documentcapture.DocumentCaptureController
import sk.o2.radost.purchase.start.ContactDataController
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoController
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeStartDialogController
import sk.o2.radost.purchase.validations.ui.PurchaseValidationsController
import sk.o2.radost.settings.about.AboutAppController
import sk.o2.radost.settings.applypromocode.PromoCodeAppliedController
import sk.o2.radost.settings.cardchange.ChangeCardController
import sk.o2.radost.settings.marketingapproval.MarketingApprovalController
import sk.o2.radost.settings.portin.PortInPromptController
import sk.o2.radost.settings.portin.PortInSuccessController
import sk.o2.radost.settings.tariffchange.TariffChangeController
import sk.o2.radost.ui.easteregg.gift.EasterEggGiftController
import sk.o2.radost.ui.esim.dialog.info.EsimInfoDialogController
import sk.o2.radost.ui.esim.dialog.noteligible.EsimNotEligibleDialogController
import sk.o2.radost.user.quasavel.fixrequest.FixRequestQuasaVelController
import sk.o2.radost.user.quasavel.list.QuasaVelController
import sk.o2.radost.user.quasavel.request.RequestQuasaVelController
import sk.o2.radost.user.esim.change.transfer.EsimStartChangeController
import sk.o2.radost.user.payment.PaymentDialogController
import sk.o2.radost.user.selectsubscriber.SelectSubscriberLoaderController
import sk.o2.radost.user.stories.InitialOrUpdateStoriesController
import sk.o2.radost.user.subscriberselection.SubscriberSelectionController
import sk.o2.subscriber.SubscriberId

/**
 * Return types are concrete controller classes, so adding a screen means adding a method here and
 * in every implementation.
 */
interface ControllerRegistry {

    fun provideEsimInfoDialogController(): EsimInfoDialogController

    fun provideIntroController(): IntroController

    fun provideContactDataController(): ContactDataController

    fun provideChangeCardController(): ChangeCardController

    fun provideAboutAppController(): AboutAppController

    fun provideSystemPermissionDeniedDialogController(): SystemPermissionDeniedDialogController

    fun provideQuasaVelController(): QuasaVelController

    fun providePurchaseValidationsController(): PurchaseValidationsController

    fun provideFixRequestQuasaVelController(): FixRequestQuasaVelController

    /**
     * Takes the SubscriberId up front, so the controller is tied to one subscriber from creation;
     * SubscriberSelectionController below takes nothing.
     */
    fun provideSelectSubscriberLoaderController(subscriberId: SubscriberId): SelectSubscriberLoaderController

    fun provideRequestQuasaVelController(): RequestQuasaVelController

    /**
     * The source screen is required; the reason (an analytics event name that overrides the
     * screen's own) may be null.
     */
    fun provideOnboardingExitDialogController(sourceScreen: OnboardingExitSourceScreen, reason: String?): OnboardingExitDialogController

    fun provideAssistedOnboardingCardVerificationController(): AssistedOnboardingCardVerificationController

    fun provideMainController(): MainController

    fun provideOnboardingLoginController(): OnboardingLoginController

    fun provideOnboardingAlternativeLoginController(): OnboardingAlternativeLoginController

    /**
     * countryCode is nullable, so a call with no code is valid and every implementation has to
     * handle null.
     */
    fun provideCountrySelectionController(countryCode: String?): CountrySelectionController

    /**
     * The forceToShowAmount flag is fixed at creation; the caller decides it before the controller exists.
     */
    fun providePaymentDialogController(forceToShowAmount: Boolean): PaymentDialogController

    fun provideSubscriberSelectionController(): SubscriberSelectionController

    fun providePurchaseAlternativeLetsGoController(): PurchaseAlternativeLetsGoController

    /**
     * Has the same shape as the country picker: citizenshipCode may also be null.
     */
    fun provideCitizenshipSelectionController(citizenshipCode: String?): CitizenshipSelectionController

    /**
     * The portInScreen flag is passed at creation, as with the payment dialog.
     */
    fun provideMarketingApprovalController(portInScreen: Boolean): MarketingApprovalController

    /**
     * Takes no arguments, unlike marketing approval, which receives its portInScreen flag at
     * creation.
     */
    fun providePortInPromptController(): PortInPromptController

    fun providePurchaseAlternativeStartDialogController(): PurchaseAlternativeStartDialogController

    fun provideEsimNotEligibleDialogController(): EsimNotEligibleDialogController

    fun provideInitialOrUpdateStoriesController(): InitialOrUpdateStoriesController

    /**
     * The isDefaultFlow flag is passed at creation, as with the other toggled controllers.
     */
    fun provideEsimStartChangeController(isDefaultFlow: Boolean): EsimStartChangeController

    fun provideTariffChangeController(): TariffChangeController

    fun provideDocumentCaptureController(): DocumentCaptureController

    fun provideEasterEggGiftController(): EasterEggGiftController

    /**
     * This method and the next break the provide-prefix naming used everywhere else; callers and
     * implementations refer to them by these exact names.
     */
    fun portInSuccess(): PortInSuccessController

    fun createPromoCodeAppliedController(): PromoCodeAppliedController
}
