/*
 * Shows the bottom sheet that starts an order verified on delivery and reports its screen view
 * under the name and group below. setupBinding fills the title, four HTML paragraphs and the
 * confirm button from string resources. The confirm click hands the controller to navigateForward.
 * That method closes the dialog, records an analytics event and replaces the router back stack
 * with the intro and the alternative login.
 */
package sk.o2.radost.purchase.start.alternative

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.bluelinelabs.conductor.RouterTransaction
import sk.o2.analytics.Analytics
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.setHtmlText
import sk.o2.conductor.ViewBindingBottomSheetController
import sk.o2.conductor.changehandler.CrossFadeChangeHandler
import sk.o2.conductor.util.getAnalytics
import sk.o2.radost.R
import sk.o2.radost.base.ui.controllerRegistry

class PurchaseAlternativeStartDialogController :
    ViewBindingBottomSheetController<PurchaseAlternativeStartDialogViewBinding>(),
    Analytics.TracksScreenView {
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Objednávka s overením pri doručení", "order")

    override fun createBinding(dialog: Dialog) = PurchaseAlternativeStartDialogViewBinding(dialog)

    /**
     * Every text is set from resources on each call, so nothing from savedViewState is restored
     * here.
     */
    override fun setupBinding(
        activity: Activity,
        viewBinding: PurchaseAlternativeStartDialogViewBinding,
        savedViewState: Bundle?,
    ) {
        viewBinding.titleText.setTextRes(R.string.purchase_start_radost_title)
        viewBinding.firstParagraph.setHtmlText(R.string.purchase_start_radost)
        viewBinding.secondParagraph.setHtmlText(R.string.purchase_alternative_start_code)
        viewBinding.thirdParagraph.setHtmlText(R.string.purchase_alternative_start_call)
        viewBinding.fourthParagraph.setHtmlText(R.string.purchase_alternative_start_data)
        viewBinding.confirmButton.run {
            // This fully qualified R is the same class as the imported R.
            setTextRes(sk.o2.radost.R.string.book_button_label)
            // Inside run, this is the button, so the controller is passed explicitly with a
            // labelled this.
            setOnClickListener { navigateForward(this@PurchaseAlternativeStartDialogController) }
        }
    }

    /**
     * The layout must contain every view id that PurchaseAlternativeStartDialogViewBinding looks
     * up.
     */
    override val layoutId: Int = R.layout.dialog_active_number_start

    companion object {
        /**
         * Living in the companion, it works on whichever controller instance it is given rather
         * than on an implicit receiver.
         */
        fun navigateForward(source: PurchaseAlternativeStartDialogController) {
            source.dismissDialog()
            // The event is sent with an empty trailing lambda.
            source.getAnalytics().trackEvent("transaction_started_on_delivery") { }

            // Replaces the back stack with the intro followed by the alternative flow's login, whose
            // success opens the alternative let's-go screen
            val allSteps =
                listOf(
                    RouterTransaction.with(source.controllerRegistry.provideIntroController()),
                    RouterTransaction.with(source.controllerRegistry.provideOnboardingAlternativeLoginController()),
                )
            // setBackstack replaces the whole stack, so back from the login returns to the intro
            // and never to this dialog. The dialog is dismissed first, before the
            // stack is swapped.
            source.router.setBackstack(allSteps, CrossFadeChangeHandler())
        }
    }
}
