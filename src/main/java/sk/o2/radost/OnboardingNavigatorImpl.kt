/*
 * Maps each onboarding navigation request to a Conductor router operation on a newly built
 * controller. Each open method creates its screen and hands it to one of two helpers.
 * pushController adds the screen on top of the back stack. replaceController makes it the new
 * root, so the screens below are discarded and back cannot return to them. Both helpers wrap the
 * controller in fadeTransaction first. The router is fetched from routerProvider on every call, so
 * each request goes to whichever router the provider returns at that moment. The exit dialog goes
 * through pushDialogOnce with a fixed tag instead.
 */
package sk.o2.radost

import android.os.Bundle
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.awaitmsisdn.AwaitMsisdnController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.documenttypeselection.DocumentTypeSelectionController
import sk.o2.radost.onboarding.OnboardingFlow.ExitVia
import sk.o2.radost.onboarding.OnboardingNavigator
import sk.o2.radost.onboarding.OnboardingNavigator.RouterTransaction
import sk.o2.radost.onboarding.alternativeflow.information.CustomerAddressController
import sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationController
import sk.o2.radost.onboarding.alternativeflow.photo.PhotosController
import sk.o2.radost.onboarding.esim.purchase.done.EsimPurchaseDoneController
import sk.o2.radost.onboarding.esim.purchase.install.EsimInstallController
import sk.o2.radost.onboarding.exit.OnboardingExitDialogController
import sk.o2.radost.order.barcodescanner.BarcodeScannerInstructionsController
import sk.o2.radost.purchase.address.EditDeliveryAddressController
import sk.o2.radost.purchase.address.ViewDeliveryAddressController
import sk.o2.radost.purchase.card.PurchaseCardController
import sk.o2.radost.purchase.done.PurchaseDoneController
import sk.o2.radost.purchase.interruption.PurchaseStopShopController
import sk.o2.radost.purchase.interruption.orderexecution.PurchaseOrderExecutionController
import sk.o2.radost.purchase.order.ui.PurchaseOrderController
import sk.o2.radost.purchase.order.ui.UpdateOrderPaymentController
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedController
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedVerifyEmailController
import sk.o2.radost.purchase.ordercreated.ui.esim.reservation.EsimReservationController
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.EsimEmailVerificationController
import sk.o2.radost.purchase.sim.ui.PurchaseSimController
import sk.o2.radost.purchase.simorderselection.SimOrderSelectionController
import sk.o2.radost.purchase.start.PurchaseLetsGoController
import sk.o2.radost.purchase.start.PurchaseStartController
import sk.o2.radost.purchase.tariffselection.TariffSelectionController
import sk.o2.radost.purchase.validations.ui.PurchaseValidationsController

class OnboardingNavigatorImpl(
    val routerProvider: () -> Router
) : OnboardingNavigator {

    /**
     * The current screen stays beneath the new one, so back navigation returns to it.
     */
    fun pushController(controller: Controller) {
        routerProvider().pushController(fadeTransaction(controller))
    }

    /**
     * setRoot drops every screen already on the stack, so after this call the given controller is
     * the only one left.
     */
    fun replaceController(controller: Controller) {
        routerProvider().setRoot(fadeTransaction(controller))
    }

    /**
     * Validations become the root, so none of the screens shown before them stay reachable by
     * back.
     */
    override fun openPurchaseValidations() {
        replaceController(PurchaseValidationsController())
    }

    override fun openCustomerInformation() {
        pushController(CustomerInformationController())
    }

    override fun openCustomerAddress() {
        pushController(CustomerAddressController())
    }

    override fun openPhotos() {
        pushController(PhotosController())
    }

    override fun openDocumentTypeSelection() {
        pushController(DocumentTypeSelectionController())
    }

    override fun openEditDeliveryAddress(
        fromAlternativeFlow: Boolean,
        routerTransaction: RouterTransaction
    ) {
        // Only PUSH keeps the current screen underneath. Every other RouterTransaction value falls
        // through to setRoot, including any value added to the enum later. Each branch builds its
        // own controller, so exactly one is created per call.
        when (routerTransaction) {
            RouterTransaction.PUSH -> pushController(
                EditDeliveryAddressController(fromAlternativeFlow)
            )

            else -> replaceController(
                EditDeliveryAddressController(fromAlternativeFlow)
            )
        }
    }

    override fun openViewDeliveryAddress(routerTransaction: RouterTransaction) {
        // Uses the same rule as openEditDeliveryAddress: PUSH stacks the screen, and any other
        // value resets the stack to it.
        when (routerTransaction) {
            RouterTransaction.PUSH -> pushController(ViewDeliveryAddressController())

            else -> replaceController(
                ViewDeliveryAddressController()
            )
        }
    }

    override fun openPurchaseLetsGo() {
        pushController(PurchaseLetsGoController())
    }

    /**
     * After this call the await screen is the only controller on the stack.
     */
    override fun openAwaitMsisdn() {
        replaceController(AwaitMsisdnController())
    }

    override fun openTariffSelection() {
        replaceController(TariffSelectionController())
    }

    override fun openEsimReservation() {
        replaceController(EsimReservationController())
    }

    override fun openEsimEmailVerification() {
        replaceController(EsimEmailVerificationController())
    }

    override fun openEsimInstall() {
        pushController(EsimInstallController())
    }

    override fun openSimOrderSelection(routerTransaction: RouterTransaction) {
        // Uses the same rule as openEditDeliveryAddress: PUSH stacks the screen, and any other
        // value makes it the new root.
        when (routerTransaction) {
            RouterTransaction.PUSH -> pushController(SimOrderSelectionController())

            else -> replaceController(
                SimOrderSelectionController()
            )
        }
    }

    override fun openPurchaseStart() {
        pushController(PurchaseStartController())
    }

    override fun openPurchaseCard(isDeferredRegistration: Boolean) {
        val bundle = Bundle()
        // The flag reaches the controller only through this bundle entry, so the key string must
        // match exactly wherever the flag is read back.
        bundle.putBoolean("key.is_deferred_registration", isDeferredRegistration)
        pushController(PurchaseCardController(bundle))
    }

    override fun openPurchaseSim() {
        pushController(PurchaseSimController())
    }

    override fun openPurchaseOrderCreatedVerifyEmail() {
        pushController(PurchaseOrderCreatedVerifyEmailController())
    }

    /**
     * The verify-email screen is pushed, but the order-created screen replaces the root, which
     * clears any verify screen stacked earlier.
     */
    override fun openPurchaseOrderCreated() {
        replaceController(PurchaseOrderCreatedController())
    }

    override fun openBarcodeScanner() {
        pushController(BarcodeScannerInstructionsController())
    }

    override fun openUpdateOrderPayment() {
        pushController(UpdateOrderPaymentController())
    }

    override fun openPurchaseOrder() {
        pushController(PurchaseOrderController())
    }

    override fun openPurchaseOrderExecution() {
        replaceController(PurchaseOrderExecutionController())
    }

    /**
     * The done, eSIM done, execution and stop-shop screens all become the root, so none of them
     * has an earlier onboarding screen beneath it.
     */
    override fun openPurchaseDone() {
        replaceController(PurchaseDoneController())
    }

    override fun openEsimPurchaseDone() {
        replaceController(EsimPurchaseDoneController())
    }

    override fun openPurchaseStopShop() {
        replaceController(PurchaseStopShopController())
    }

    override fun showOnboardingExitDialog(exitVia: ExitVia) {
        // The fixed tag names this dialog for pushDialogOnce. The lambda delays building
        // OnboardingExitDialogController until that helper calls it. exitVia is passed through
        // unchanged, and null is given as the second argument.
        routerProvider().pushDialogOnce("OnboardingExitDialog") { OnboardingExitDialogController(exitVia, null) }
    }

}
