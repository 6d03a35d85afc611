/*
 * Declares the Dagger subcomponent bound to OnboardingScope. It adds no members of its own.
 * Everything a caller can ask of it comes from its supertypes: OnboardingComponent,
 * MainOnboardingComponent and a long list of controller and push component interfaces for identity
 * checks, country and document selection, eSIM installation, purchase, delivery, barcode scanning,
 * and customer information and photo steps. Dagger implements all of these on one object. The
 * nested ParentComponent extends OnboardingComponent.ParentComponent, so a component implementing
 * it gains exactly what that interface declares.
 */
package anvil.component.sk.o2.radost.di.appcomponent

import com.squareup.anvil.annotations.MergeSubcomponent

import sk.o2.base.di.SingleInstance
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.MainOnboardingComponent
import sk.o2.radost.auth.di.OnboardingComponent
import sk.o2.radost.awaitmsisdn.di.AwaitMsisdnControllerComponent
import sk.o2.radost.cardverification.di.AssistedOnboardingCardVerificationControllerComponent
import sk.o2.radost.documenttypeselection.country.di.DocumentIssuingCountrySelectionControllerComponent
import sk.o2.radost.documenttypeselection.di.DocumentTypeSelectionControllerComponent
import sk.o2.radost.documenttypeselection.documenttype.di.DocumentTypeOptionsControllerComponent
import sk.o2.radost.documenttypeselection.reasoning.di.DocumentCaptureReasoningDialogControllerComponent
import sk.o2.radost.onboarding.alternativeflow.information.di.CustomerAddressControllerComponent
import sk.o2.radost.onboarding.alternativeflow.information.di.CustomerInformationControllerComponent
import sk.o2.radost.onboarding.alternativeflow.information.di.DocumentTypeControllerComponent
import sk.o2.radost.onboarding.alternativeflow.photo.di.PhotoDetailControllerComponent
import sk.o2.radost.onboarding.alternativeflow.photo.di.PhotosControllerComponent
import sk.o2.radost.onboarding.countrypicker.citizenshipselection.di.CitizenshipSelectionControllerComponent
import sk.o2.radost.onboarding.countrypicker.countryselection.di.CountrySelectionControllerComponent
import sk.o2.radost.onboarding.esim.failed.di.EsimInstallFailedControllerComponent
import sk.o2.radost.onboarding.esim.manualinstallation.done.di.EsimManualInstallationDoneControllerComponent
import sk.o2.radost.onboarding.esim.manualinstallation.laststep.di.EsimManualInstallationLastStepControllerComponent
import sk.o2.radost.onboarding.esim.manualinstallation.tutorial.di.EsimManualInstallationControllerComponent
import sk.o2.radost.onboarding.esim.purchase.done.di.EsimPurchaseDoneControllerComponent
import sk.o2.radost.onboarding.esim.purchase.install.di.EsimInstallControllerComponent
import sk.o2.radost.onboarding.exit.di.OnboardingConnectControllerComponent
import sk.o2.radost.onboarding.exit.di.OnboardingExitControllerComponent
import sk.o2.radost.onboarding.facereco.attemptsexceeded.di.AttemptsExceededControllerComponent
import sk.o2.radost.onboarding.facereco.biometriccheck.di.BiometricCheckControllerComponent
import sk.o2.radost.onboarding.facereco.documentcapture.DocumentCaptureControllerComponent
import sk.o2.radost.onboarding.facereco.documentreview.DocumentReviewControllerComponent
import sk.o2.radost.onboarding.facereco.facecapture.FaceCaptureControllerComponent
import sk.o2.radost.onboarding.facereco.facecaptureinstructions.di.FaceCaptureInstructionsControllerComponent
import sk.o2.radost.onboarding.facereco.livenesscheck.LivenessCheckControllerComponent
import sk.o2.radost.onboarding.facereco.livenesscheckinstructions.di.LivenessCheckInstructionsControllerComponent
import sk.o2.radost.onboarding.push.OnboardingMsisdnResolvedPushComponent
import sk.o2.radost.onboarding.push.OnboardingRegisteredCardPushComponent
import sk.o2.radost.order.barcodescanner.di.BarcodeScannerControllerParentComponent
import sk.o2.radost.order.barcodescanner.di.BarcodeScannerInstructionsControllerComponent
import sk.o2.radost.order.barcodescanner.di.BarcodeScannerResultControllerComponent
import sk.o2.radost.purchase.address.di.EditDeliveryAddressControllerComponent
import sk.o2.radost.purchase.address.di.ViewDeliveryAddressControllerComponent
import sk.o2.radost.purchase.card.di.PurchaseCardControllerComponent
import sk.o2.radost.purchase.done.di.PurchaseDoneControllerComponent
import sk.o2.radost.purchase.interruption.orderexecution.di.PurchaseOrderExecutionControllerComponent
import sk.o2.radost.purchase.interruption.orderexecution.di.PurchaseStopShopControllerComponent
import sk.o2.radost.purchase.order.ui.di.PurchaseOrderControllerComponent
import sk.o2.radost.purchase.order.ui.di.UpdateOrderPaymentControllerComponent
import sk.o2.radost.purchase.ordercreated.ui.di.PurchaseOrderCreatedControllerComponent
import sk.o2.radost.purchase.ordercreated.ui.di.PurchaseOrderCreatedVerifyEmailControllerComponent
import sk.o2.radost.purchase.ordercreated.ui.esim.reservation.di.EsimReservationControllerComponent
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.di.EsimEmailVerificationControllerComponent
import sk.o2.radost.purchase.sim.ui.di.PurchaseSimControllerComponent
import sk.o2.radost.purchase.simorderselection.di.SimOrderSelectionControllerComponent
import sk.o2.radost.purchase.start.alternative.di.PurchaseAlternativeLetsGoControllerComponent
import sk.o2.radost.purchase.start.di.ContactDataControllerComponent
import sk.o2.radost.purchase.start.di.PurchaseLetsGoControllerComponent
import sk.o2.radost.purchase.start.di.PurchaseStartControllerComponent
import sk.o2.radost.purchase.tariffselection.di.TariffSelectionControllerComponent
import sk.o2.radost.purchase.tariffselection.dialog.di.TariffSelectionDialogControllerComponent
import sk.o2.radost.purchase.validations.ui.di.PurchaseValidationsControllerParentComponent

/**
 * SingleInstance from sk.o2.base.di is placed here just as on the user, customer and subscriber
 * components. MergeSubcomponent ties the interface to OnboardingScope, so Anvil merges the
 * interfaces and modules contributed to that scope into it. Dagger then handles the result as a
 * subcomponent, not as a root component.
 */
@SingleInstance
@MergeSubcomponent(
    OnboardingScope::class
)
/**
 * Every abstract provision or injection method declared on any supertype becomes part of this
 * subcomponent. Dagger must resolve the bindings each one needs, either here or in an ancestor, or
 * the build fails. Dropping a supertype removes its methods from the component. The eSIM
 * install-failed and three manual-installation types come from the onboarding.esim packages, while
 * SubscriberComponent_fcdcdffb extends types with the same simple names from user.esim, so the
 * imports, not the names, decide which is meant. If two supertypes declare the same signature with
 * incompatible return types, Kotlin rejects the interface.
 */
public interface OnboardingComponent_4976d302 : OnboardingComponent,
    MainOnboardingComponent,
    AttemptsExceededControllerComponent,
    BiometricCheckControllerComponent,
    DocumentCaptureControllerComponent,
    DocumentReviewControllerComponent,
    FaceCaptureControllerComponent,
    FaceCaptureInstructionsControllerComponent,
    LivenessCheckControllerComponent,
    LivenessCheckInstructionsControllerComponent,
    CitizenshipSelectionControllerComponent,
    CountrySelectionControllerComponent,
    OnboardingMsisdnResolvedPushComponent,
    OnboardingRegisteredCardPushComponent,
    EsimInstallFailedControllerComponent,
    EsimManualInstallationDoneControllerComponent,
    EsimManualInstallationLastStepControllerComponent,
    EsimManualInstallationControllerComponent,
    EsimPurchaseDoneControllerComponent,
    EsimInstallControllerComponent,
    OnboardingConnectControllerComponent,
    OnboardingExitControllerComponent,
    DocumentIssuingCountrySelectionControllerComponent,
    DocumentTypeSelectionControllerComponent,
    DocumentTypeOptionsControllerComponent,
    DocumentCaptureReasoningDialogControllerComponent,
    PurchaseAlternativeLetsGoControllerComponent,
    ContactDataControllerComponent,
    PurchaseLetsGoControllerComponent,
    PurchaseStartControllerComponent,
    PurchaseCardControllerComponent,
    PurchaseOrderExecutionControllerComponent,
    PurchaseStopShopControllerComponent,
    EditDeliveryAddressControllerComponent,
    ViewDeliveryAddressControllerComponent,
    TariffSelectionControllerComponent,
    TariffSelectionDialogControllerComponent,
    PurchaseOrderCreatedControllerComponent,
    PurchaseOrderCreatedVerifyEmailControllerComponent,
    EsimReservationControllerComponent,
    EsimEmailVerificationControllerComponent,
    PurchaseSimControllerComponent,
    SimOrderSelectionControllerComponent,
    PurchaseOrderControllerComponent,
    UpdateOrderPaymentControllerComponent,
    PurchaseValidationsControllerParentComponent,
    AwaitMsisdnControllerComponent,
    PurchaseDoneControllerComponent,
    BarcodeScannerControllerParentComponent,
    BarcodeScannerInstructionsControllerComponent,
    BarcodeScannerResultControllerComponent,
    AssistedOnboardingCardVerificationControllerComponent,
    CustomerAddressControllerComponent,
    CustomerInformationControllerComponent,
    DocumentTypeControllerComponent,
    PhotoDetailControllerComponent,
    PhotosControllerComponent {
  // Adds nothing beyond OnboardingComponent.ParentComponent. Keep it nested under this type so the
  // parent-side interface stays named after this merged subcomponent.
  public interface ParentComponent : OnboardingComponent.ParentComponent
}
