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
     * Analytics reports this screen under the "registration" group.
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
        // The cast throws if the base class supplies a different binding type.
        val viewBinding = (binding as AlertBottomSheetViewBinding)
        viewBinding.setTitle(Texts.getText(R.string.card_not_registered_yet_title))
        viewBinding.setMessage(Texts.getText(R.string.card_not_registered_yet_message))
        // The target controller is notified only if it implements the listener. The dialog closes either way,
        // after the callback.
        viewBinding.setThirdButton(
            Texts.getText(R.string.card_not_registered_yet_button)
        ) {
            (targetController as? CardNotRegisteredYetDialogListener)
                ?.onRetry()
            dismissDialog()
        }
        viewBinding.setFourthButton(
            Texts.getText(R.string.card_not_registered_close),
            null
        )
    }
}
