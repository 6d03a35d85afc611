package sk.o2.radost.onboarding

/**
 * Navigation contract for the onboarding steps, error screens, router transactions and exits from
 * the flow.
 */
interface OnboardingNavigator {
    fun showWelcome()

    fun showIntro()

    fun showNotifications()

    fun showLanguage()

    fun showPromo()

    fun showContract()

    fun showAgeCheck()

    fun showOtp()

    fun showPermissions()

    fun showDevicePermission()

    fun showIdentityCheck()

    fun showSelfie()

    fun showSummary()

    fun showOverview()

    fun showFaceCheck()

    fun showAddress()

    fun showDataCheck()

    fun showPinSetup()

    fun showFinalStep()

    fun showTerms()

    fun showIntroVideo()

    fun showRetry()

    fun showConfirmation()

    fun showPaymentCard()

    fun showPayment()

    fun showReview()

    fun showDocumentScan()

    fun showSuccess()

    fun showCompletion()

    fun showError(code: Int, message: String, actions: List<OnboardingErrorAction>)

    fun finishOnboarding()

    fun navigateBack()

    fun goToScreen(loading: Boolean, transaction: RouterTransaction)

    fun exitFlow(via: OnboardingFlow.ExitVia)

    fun exitWithError(via: OnboardingFlow.ExitVia, error: Throwable)

    /**
     * The via argument defaults to NONE, so callers may pass only a reason, which may be null.
     */
    fun exitWithReason(via: OnboardingFlow.ExitVia = OnboardingFlow.ExitVia.NONE, reason: String?)

    fun setRoot(transaction: RouterTransaction)

    fun navigateTo(transaction: RouterTransaction)

    fun setLoading(loading: Boolean)

    /**
     * PUSH or SET selects how a screen transaction is applied to the router.
     */
    enum class RouterTransaction {
        PUSH,
        SET,
    }

    interface Factory
}
