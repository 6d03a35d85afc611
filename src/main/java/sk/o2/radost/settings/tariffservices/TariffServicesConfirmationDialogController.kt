/*
 * Shows a bottom-sheet alert asking the user to confirm activating, deactivating or modifying a
 * service, and reports a confirmation to the controller set as its target. The secondary
 * constructor packs the service name and action into the Bundle. setupBinding reads both back to
 * pick the message and wire the buttons. getScreenNameAndGroup reads the name again to build the
 * analytics screen title.
 */
package sk.o2.radost.settings.tariffservices

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.base.android.putEnum
import sk.o2.radost.base.R
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.services.Service
import sk.o2.text.Texts

class TariffServicesConfirmationDialogController(bundle: Bundle) : BaseAlertBottomSheetController(bundle), Analytics.TracksScreenView {

    constructor(service: Service, action: ServiceAction) : this(
        Bundle().apply {
            // These keys must match the reads in setupBinding and getScreenNameAndGroup.
            putString("key.service_name", service.name)
            putEnum("key.action", action)
        },
    )

    override fun setupBinding(activity: Activity, viewBinding: AlertBottomSheetViewBinding, savedViewState: Bundle?) {

        // If the name is missing, this fails fast with IllegalStateException, and
        // getScreenNameAndGroup does the same.
        val serviceName = args.getString("key.service_name") ?: error("Service name not set.")
        // The action is stored by ordinal; a missing value falls back to ACTIVATE.
        val action = ServiceAction.entries[args.getInt("key.action", -1).takeIf { it >= 0 } ?: ServiceAction.ACTIVATE.ordinal]

        // The action picks which string resource gets the service name inserted as its single
        // argument.
        val message = Texts.formatWithArg(
            when (action) {
                ServiceAction.ACTIVATE -> R.string.tariff_settings_confirmation_dialog_activation_message
                ServiceAction.DEACTIVATE -> R.string.tariff_settings_confirmation_dialog_deactivation_message
                ServiceAction.MODIFY -> R.string.tariff_settings_confirmation_dialog_modify_message
            },
            serviceName,
        )

        viewBinding.setTitle(Texts.getText(R.string.tariff_settings_confirmation_dialog_title))
        viewBinding.setMessage(message)

        // targetController is resolved at click time; if it is not a TariffServicesConfirmationListener,
        // confirming does nothing.
        viewBinding.setFirstButton(Texts.getText(R.string.confirm_change_button)) {
            val hostController = targetController

            // Each action maps to its own listener callback, so a new ServiceAction needs a branch
            // here and in the message selection above.
            when (action) {
                ServiceAction.ACTIVATE -> (hostController as? TariffServicesConfirmationListener)?.onServiceActivateConfirmed()
                ServiceAction.DEACTIVATE -> (hostController as? TariffServicesConfirmationListener)?.onServiceDeactivateConfirmed()
                ServiceAction.MODIFY -> (hostController as? TariffServicesConfirmationListener)?.onOptionsConfirmed()
            }
        }

        // Cancel gets a null handler, so it calls no listener method.
        viewBinding.setSecondButton(Texts.getText(R.string.cancel_button), null)
    }

    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
        val serviceName = args.getString("key.service_name") ?: error("Service name not set.")
        // Each service gets its own screen name, always in the dashboard group.
        return Analytics.ScreenNameAndGroup("Nastavenia programu - $serviceName", "dashboard")
    }

    companion object {}

    /**
     * Actions are read back by index into entries, so reordering or inserting entries changes
     * which action a saved Bundle restores.
     */
    enum class ServiceAction {
        ACTIVATE,
        DEACTIVATE,
        MODIFY,
        ;
    }
}
