package sk.o2.radost.settings.tariffchange.dialog

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.radost.tariff.TimePeriod
import sk.o2.text.Texts

internal class TariffChangeConfirmationDialogController(bundle: Bundle) :
    BaseAlertBottomSheetController(bundle),
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        name = "Naozaj chceš zmeniť svoj program?",
        group = "dashboard"
    )

    /**
     * key.time_period holds a TimePeriod ordinal, so reordering TimePeriod changes what stored
     * values mean, and an index past the entries throws.
     */
    override fun setupBinding(activity: Activity, binding: ViewBinding, bundle: Bundle?) {
        // Any binding other than AlertBottomSheetViewBinding makes this cast throw.
        binding as AlertBottomSheetViewBinding

        // May be null; it is handed to the binding unchanged.
        val confirmationMessage = args.getString("key.confirmation_message")
        // A negative value means no time period was passed.
        val timePeriod =
            args.getInt("key.time_period", -1).takeIf { it >= 0 }?.let { TimePeriod.entries[it] }
                ?: error("No time period.")

        binding.title = Texts.getText(2131887418)
        binding.message = confirmationMessage
        // The target controller must implement Listener, or the click throws ClassCastException.
        binding.setFirstButton(
            textRes = Texts.getText(2131886228),
            onClick = {
                val listener = targetController as Listener
                listener.onTimePeriodSelected(timePeriod)
            }
        )
        // The second button gets no click handler here.
        binding.setSecondButton(textRes = Texts.getText(2131886172), null)
    }

    interface Listener {
        fun onTimePeriodSelected(timePeriod: TimePeriod)
    }
}
