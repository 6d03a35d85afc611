/*
 * Each open method asks for one screen of the onboarding purchase flow, covering validations,
 * customer data, photos, tariff, eSIM steps, payment and order results. showOnboardingExitDialog
 * asks about leaving the flow. The methods take no return value, so the caller learns of no
 * outcome.
 */
package sk.o2.radost.onboarding

/**
 * Navigation contract for the purchase steps and the exit from the flow; OnboardingNavigatorImpl
 * opens each step's screen.
 */
interface OnboardingNavigator {
    fun openPurchaseValidations()

    fun openCustomerInformation()

    fun openCustomerAddress()

    fun openPhotos()

    fun openDocumentTypeSelection()

    fun openEditDeliveryAddress(fromAlternativeFlow: Boolean, routerTransaction: RouterTransaction)

    fun openViewDeliveryAddress(routerTransaction: RouterTransaction)

    fun openPurchaseLetsGo()

    fun openAwaitMsisdn()

    fun openTariffSelection()

    fun openEsimReservation()

    fun openEsimEmailVerification()

    fun openEsimInstall()

    fun openSimOrderSelection(routerTransaction: RouterTransaction)

    fun openPurchaseStart()

    fun openPurchaseCard(isDeferredRegistration: Boolean)

    fun openPurchaseSim()

    fun openPurchaseOrderCreatedVerifyEmail()

    fun openPurchaseOrderCreated()

    fun openBarcodeScanner()

    fun openUpdateOrderPayment()

    fun openPurchaseOrder()

    fun openPurchaseOrderExecution()

    fun openPurchaseDone()

    fun openEsimPurchaseDone()

    fun openPurchaseStopShop()

    fun showOnboardingExitDialog(exitVia: OnboardingFlow.ExitVia)

    /**
     * Passed only to openEditDeliveryAddress, openViewDeliveryAddress and openSimOrderSelection,
     * so for those screens the caller, not the navigator, picks PUSH or SET.
     */
    enum class RouterTransaction {
        PUSH,
        SET,
    }

    interface Factory
}
