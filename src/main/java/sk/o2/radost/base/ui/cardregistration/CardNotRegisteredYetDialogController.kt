package sk.o2.radost.base.ui.cardregistration

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.text.Texts

class CardNotRegisteredYetDialogController : BaseAlertBottomSheetController(),
    Analytics.TracksScreenView {

    /**
     * Analytics reports this screen under the "registration" group.
     */
    override val screenNameAndGroup = Analytics.ScreenNameAndGroup(
        name = "Ajaj! Stále nemáš overenú platobnú kartu. Skús to znovu cez e-mail alebo cez appku.",
        group = "registration"
    )

    override fun setupBinding(
        activity: Activity,
        binding: ViewBinding,
        savedViewState: Bundle?
    ) {
        // The cast throws if the base class supplies a different binding type.
        val viewBinding = (binding as AlertBottomSheetViewBinding)
        viewBinding.title = Texts.getText(R.string.card_not_registered_yet_title)
        viewBinding.message = Texts.getText(R.string.card_not_registered_yet_message)
        // The parent is notified only if it implements the listener. The dialog closes either way,
        // after the callback.
        viewBinding.setThirdButton(
            Texts.getText(R.string.card_not_registered_yet_button)
        ) {
            (parentController as? CardNotRegisteredYetDialogListener)
                ?.onRetry()
            close()
        }
        viewBinding.setFourthButton(
            Texts.getText(R.string.card_not_registered_close),
            null
        )
    }
}
