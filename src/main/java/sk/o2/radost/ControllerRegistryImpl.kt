/*
 * Implements ControllerRegistry by constructing a new screen controller on every call, so callers
 * never share or reuse an instance. Most methods call a no-argument constructor. The rest pass
 * their inputs either straight into a constructor or packed into an Android Bundle under fixed
 * string keys. A nullable input is written to the Bundle only when present, and the key is left
 * absent otherwise. The class holds no state, so its methods can be called in any order and any
 * number of times.
 */
package sk.o2.radost

import android.os.Bundle
import sk.o2.base.android.putId
import sk.o2.country.CountryId
import sk.o2.radost.base.ControllerRegistry
import sk.o2.radost.base.OnboardingExitSourceScreen
import sk.o2.radost.base.ui.systempermissions.SystemPermissionDeniedDialogController
import sk.o2.radost.cardverification.AssistedOnboardingCardVerificationController
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.login.onboarding.OnboardingLoginController
import sk.o2.radost.login.onboarding.alternative.OnboardingAlternativeLoginController
import sk.o2.radost.main.MainController
import sk.o2.radost.onboarding.countrypicker.citizenshipselection.CitizenshipSelectionController
import sk.o2.radost.onboarding.countrypicker.countryselection.CountrySelectionController
import sk.o2.radost.onboarding.data.RewardedOnboardingLoginArgs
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

class ControllerRegistryImpl : ControllerRegistry {
    override fun provideIntroController(): IntroController {
        return IntroController(false)
    }

    override fun provideAboutAppController(): AboutAppController {
        return AboutAppController()
    }

    override fun provideChangeCardController(): ChangeCardController {
        return ChangeCardController()
    }

    override fun provideQuasaVelController(): QuasaVelController {
        return QuasaVelController()
    }

    override fun provideRequestQuasaVelController(): RequestQuasaVelController {
        return RequestQuasaVelController()
    }

    override fun provideFixRequestQuasaVelController(): FixRequestQuasaVelController {
        return FixRequestQuasaVelController()
    }

    override fun provideOnboardingLoginController(): OnboardingLoginController {
        // The null is typed as RewardedOnboardingLoginArgs? so the call binds to the constructor
        // taking that type, the same one the deep-link setter uses with real args; here the screen
        // starts without any.
        return OnboardingLoginController(null as RewardedOnboardingLoginArgs?)
    }

    override fun provideOnboardingAlternativeLoginController(): OnboardingAlternativeLoginController {
        return OnboardingAlternativeLoginController()
    }

    override fun provideMainController(): MainController {
        return MainController()
    }

    override fun provideContactDataController(): ContactDataController {
        return ContactDataController()
    }

    override fun provideCountrySelectionController(currentlySelectedCountryId: String?): CountrySelectionController {
        // A new Bundle is made per call, so arguments from an earlier controller never carry over.
        val args = Bundle()
        // With a null id no key is written and the controller receives an empty Bundle; a non-null
        // string is wrapped in CountryId before putId stores it.
        if (currentlySelectedCountryId != null) {
            args.putId("key.country_id", CountryId(currentlySelectedCountryId))
        }
        return CountrySelectionController(args)
    }

    override fun provideCitizenshipSelectionController(currentlySelectedCitizenshipId: String?): CitizenshipSelectionController {
        val args = Bundle()
        if (currentlySelectedCitizenshipId != null) {
            // This follows the same pattern as country selection under its own key,
            // key.citizenship_id, while the value is still a CountryId.
            args.putId("key.citizenship_id", CountryId(currentlySelectedCitizenshipId))
        }
        return CitizenshipSelectionController(args)
    }

    override fun provideOnboardingExitDialogController(
        sourceScreen: OnboardingExitSourceScreen,
        reason: String?,
    ): OnboardingExitDialogController {
        // Both values go to the constructor directly rather than through a Bundle; a null reason
        // is passed on unchanged.
        return OnboardingExitDialogController(sourceScreen, reason)
    }

    override fun providePaymentDialogController(forceToShowAmount: Boolean): PaymentDialogController {
        val bundle = Bundle()
        // The key is a plain string, so the payment dialog has to use the same string; renaming it
        // here alone breaks the hand-off.
        bundle.putBoolean("forceToShowAmount", forceToShowAmount)
        return PaymentDialogController(bundle)
    }

    override fun provideSubscriberSelectionController(): SubscriberSelectionController {
        return SubscriberSelectionController()
    }

    override fun provideSelectSubscriberLoaderController(subscriberId: SubscriberId): SelectSubscriberLoaderController {
        val args = Bundle()
        // The id is stored as its raw String value with putString, not with putId as the country
        // ids are.
        args.putString("subscriber_id", subscriberId.value)
        return SelectSubscriberLoaderController(args)
    }

    override fun provideMarketingApprovalController(portInScreen: Boolean): MarketingApprovalController {
        val args = Bundle()
        // Unlike the nullable ids above, the flag is always written, so the key is present for
        // both true and false.
        args.putBoolean("portInScreen", portInScreen)
        return MarketingApprovalController(args)
    }

    override fun providePurchaseValidationsController(): PurchaseValidationsController {
        return PurchaseValidationsController()
    }

    override fun provideSystemPermissionDeniedDialogController(): SystemPermissionDeniedDialogController {
        return SystemPermissionDeniedDialogController()
    }

    override fun provideAssistedOnboardingCardVerificationController(): AssistedOnboardingCardVerificationController {
        return AssistedOnboardingCardVerificationController()
    }

    override fun providePortInPromptController(): PortInPromptController {
        return PortInPromptController()
    }

    override fun providePurchaseAlternativeLetsGoController(): PurchaseAlternativeLetsGoController {
        return PurchaseAlternativeLetsGoController()
    }

    override fun providePurchaseAlternativeStartDialogController(): PurchaseAlternativeStartDialogController {
        return PurchaseAlternativeStartDialogController()
    }

    override fun provideEsimNotEligibleDialogController(): EsimNotEligibleDialogController {
        return EsimNotEligibleDialogController()
    }

    override fun provideInitialOrUpdateStoriesController(): InitialOrUpdateStoriesController {
        return InitialOrUpdateStoriesController()
    }

    override fun provideEsimInfoDialogController(): EsimInfoDialogController {
        return EsimInfoDialogController()
    }
    override fun provideEsimStartChangeController(isDefaultFlow: Boolean): EsimStartChangeController {
        // The flag is passed as a constructor argument, like IntroController's false, rather than
        // packed into a Bundle.
        return EsimStartChangeController(isDefaultFlow)
    }

    override fun provideTariffChangeController(): TariffChangeController {
        return TariffChangeController()
    }

    override fun provideDocumentCaptureController(): DocumentCaptureController {
        return DocumentCaptureController()
    }

    override fun provideEasterEggGiftController(): EasterEggGiftController {
        return EasterEggGiftController()
    }

    /**
     * This is named unlike the provide methods, but it likewise builds a new controller on each
     * call.
     */
    override fun portInSuccess(): PortInSuccessController {
        return PortInSuccessController()
    }

    /**
     * As above, this returns a fresh instance per call, with no arguments.
     */
    override fun createPromoCodeAppliedController(): PromoCodeAppliedController {
        return PromoCodeAppliedController()
    }
}
