/*
 * Bottom-sheet alert for wrong SIM numbers, tracked as a screen view in the registration content
 * group. Its title, message and button label all come from Texts.
 */
package sk.o2.radost.purchase.sim.ui

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.radost.purchase.R
import sk.o2.text.Texts

class PurchaseSimErrorDialogController : BaseAlertBottomSheetController(), Analytics.TracksScreenView {
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Ajaj! Zadal si nesprávne čísla.",
        contentGroup = "registration",
    )

    override fun setupBinding(
        activity: Activity,
        binding: AlertBottomSheetViewBinding,
        savedInstanceState: Bundle?,
    ) {
        binding.apply {
            setTitle(Texts.getText(R.string.purchase_sim_number_validation_error_dialog_title))
            setMessage(Texts.getText(R.string.purchase_sim_number_validation_error_dialog_message))
            // Only the third button is set, and it has a null listener.
            setThirdButton(Texts.getText(R.string.general_ok_button), null)
        }
    }
}
