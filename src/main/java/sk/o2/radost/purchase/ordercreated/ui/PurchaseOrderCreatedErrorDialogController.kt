/*
 * Shows a bottom-sheet alert that tells the user to confirm their e-mail before going on. It
 * reports the alert to analytics under the "registration" group.
 */
package sk.o2.radost.purchase.ordercreated.ui

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.radost.purchase.R
import sk.o2.text.Texts

class PurchaseOrderCreatedErrorDialogController :
    BaseAlertBottomSheetController(),
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() =
        Analytics.ScreenNameAndGroup("Ajaj! Pre pokračovanie musíš potvrdiť svoj e-mail.", "registration")

    /**
     * Fills the title and message from string resources. Only the third button is set, labelled
     * with the OK string and given a null click handler.
     */
    override fun setupBinding(activity: Activity, viewBinding: AlertBottomSheetViewBinding, savedViewState: Bundle?) {
        viewBinding.setTitle(Texts.getText(R.string.registrationConfirmation_needToConfirmEmailAlertTitle))
        viewBinding.setMessage(Texts.getText(R.string.registrationConfirmation_needToConfirmEmailAlertMessage))
        viewBinding.setThirdButton(Texts.getText(R.string.dialog_ok), null)
    }
}
