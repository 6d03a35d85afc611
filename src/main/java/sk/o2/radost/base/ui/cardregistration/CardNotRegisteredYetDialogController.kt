/*
 * Bottom sheet telling the user that the payment card is still unverified, with a retry and a
 * close button, tracked for analytics in the registration group. The title, message and labels
 * come from string resources through Texts, and retry is forwarded to the target controller.
 */
package sk.o2.radost.base.ui.cardregistration

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.radost.base.R
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.text.Texts

class CardNotRegisteredYetDialogController : BaseAlertBottomSheetController(),
    Analytics.TracksScreenView {

    /**
     * The screen name is the full user-facing message, not a short key.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Ajaj! Stále nemáš overenú platobnú kartu. Skús to znovu cez e-mail alebo cez appku.",
        contentGroup = "registration"
    )

    override fun setupBinding(
        activity: Activity,
        binding: AlertBottomSheetViewBinding,
        savedViewState: Bundle?
    ) {
        binding.setTitle(Texts.getText(R.string.card_not_registered_yet_title))
        binding.setMessage(Texts.getText(R.string.card_not_registered_yet_message))
        // The target controller is notified only if it implements the listener. The dialog closes either way,
        // after the callback.
        binding.setThirdButton(
            Texts.getText(R.string.card_not_registered_yet_button)
        ) {
            (targetController as? CardNotRegisteredYetDialogListener)
                ?.onRetry()
            dismissDialog()
        }
        // Close passes no click action of its own.
        binding.setFourthButton(
            Texts.getText(R.string.card_not_registered_close),
            null
        )
    }
}
