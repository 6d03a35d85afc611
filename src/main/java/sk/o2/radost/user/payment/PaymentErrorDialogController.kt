/*
 * Shows a bottom-sheet alert telling the user a payment failed, and reports it to analytics as a
 * screen view in the dashboard group.
 */
package sk.o2.radost.user.payment

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.text.Texts

class PaymentErrorDialogController : BaseAlertBottomSheetController(), Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() =
        Analytics.ScreenNameAndGroup("Ajaj! Platbu sa nepodarilo realizovať.", "dashboard")

    override fun setupBinding(
        activity: Activity,
        binding: AlertBottomSheetViewBinding,
        savedViewState: Bundle?,
    ) {
        binding.run {
            setTitle(Texts.getText(R.string.alert_misc_payment_error_title))
            setMessage(Texts.getText(R.string.alert_misc_payment_error_body))
            // The only button set here gets a null click action; its text, the title and the body
            // all come from string resources through Texts.
            setThirdButton(
                text = Texts.getText(R.string.alert_misc_payment_error_button),
                clickAction = null
            )
        }
    }
}
