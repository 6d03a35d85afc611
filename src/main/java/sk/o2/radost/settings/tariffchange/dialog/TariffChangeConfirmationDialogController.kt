/*
 * Shows a bottom sheet that asks the user to confirm a time-period change and reports a confirmed
 * choice back to the controller that opened it. The message and period travel in the argument
 * bundle, so the sheet can be rebuilt from the bundle alone. setupBinding reads them back and
 * wires the two buttons. Only the continue button calls back, through the Listener that the target
 * controller has to implement.
 */
package sk.o2.radost.settings.tariffchange.dialog

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import androidx.core.os.bundleOf
import com.bluelinelabs.conductor.Controller
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.radost.tariff.TimePeriod
import sk.o2.text.Texts

class TariffChangeConfirmationDialogController(bundle: Bundle) :
    BaseAlertBottomSheetController(bundle),
    Analytics.TracksScreenView {

    /** Asks to confirm [message] for [newTimePeriod]; the answer goes to [parentController]. */
    constructor(message: String, newTimePeriod: TimePeriod, parentController: Controller) : this(
        bundleOf("key.confirmation_message" to message, "key.time_period" to newTimePeriod.ordinal)
    ) {
        // Keeps the opener as the target so the continue action can reach it; the opener must
        // implement Listener or the cast in the click handler throws.
        targetController = parentController
    }

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Naozaj chceš zmeniť svoj program?",
        contentGroup = "dashboard"
    )

    override fun setupBinding(activity: Activity, binding: AlertBottomSheetViewBinding, savedViewState: Bundle?) {

        val confirmationMessage = args.getString("key.confirmation_message")
        // A negative value means no time period was passed.
        val timePeriod =
            args.getInt("key.time_period", -1).takeIf { it >= 0 }?.let { TimePeriod.entries[it] }
                ?: error("No time period.")

        binding.setTitle(Texts.getText(R.string.tariff_change_confirmation_title))
        binding.setMessage(confirmationMessage)
        binding.setFirstButton(
            Texts.getText(R.string.common_continue),
            {
                val listener = targetController as Listener
                listener.onTimePeriodSelected(timePeriod)
            }
        )
        binding.setSecondButton(Texts.getText(R.string.common_storno), null)
    }

    interface Listener {
        fun onTimePeriodSelected(timePeriod: TimePeriod)
    }
}
