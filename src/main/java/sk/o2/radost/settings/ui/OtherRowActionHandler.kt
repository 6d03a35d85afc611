/*
 * Turns a tapped row id on the Other settings screen into navigation or an action. Each branch
 * works through the controller and services held by the view model. Most rows push a new screen
 * with a fade transaction onto the parent controller's router. EXTRA_SIM, and LANGUAGE_CHANGE on
 * newer APIs, show dialogs through pushDialogOnce. The two eSIM rows switch tabs on the controller
 * itself, and SUPPORT opens a URL taken from state. OtherScreen builds one instance over the same
 * view model and uses it as every row's click callback.
 */
package sk.o2.radost.settings.ui

import android.os.Build
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.intent.openUrl
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.settings.about.AboutAppController
import sk.o2.radost.settings.applypromocode.ApplyPromoCodeController
import sk.o2.radost.settings.cardchange.ChangeCardController
import sk.o2.radost.settings.consent.settings.ConsentManagementSettingsController
import sk.o2.radost.settings.extrasim.ExtraSimController
import sk.o2.radost.settings.language.CompatChangeLanguageController
import sk.o2.radost.settings.portin.PortInController
import sk.o2.radost.settings.promocodes.PromoCodesController
import sk.o2.radost.settings.tariffchange.TariffChangeController
import sk.o2.radost.settings.tariffservices.TariffServicesController
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep1Controller
import sk.o2.radost.user.ratedevents.RatedEventsController

internal class OtherRowActionHandler(private val receiver: OtherViewModel) :
    ((OtherViewModel.State.OtherItem.Row.RowId) -> Unit) {

    /**
     * Every push uses safe calls on parentController and router, so when either is null the tap
     * does nothing and nothing is reported.
     */
    override fun invoke(rowId: OtherViewModel.State.OtherItem.Row.RowId) {
        // The controller is read from the view model on each tap rather than captured when the
        // handler is built.
        val controller = receiver.controller
        when (rowId) {
            OtherViewModel.State.OtherItem.Row.RowId.TARIFF_CHANGE -> controller.parentController?.router?.pushController(fadeTransaction(TariffChangeController()))
            OtherViewModel.State.OtherItem.Row.RowId.RATED_EVENTS -> controller.parentController?.router?.pushController(fadeTransaction(RatedEventsController()))
            OtherViewModel.State.OtherItem.Row.RowId.EXTRA_SIM -> controller.parentController?.router?.let {
                // The sheet is pushed under the tag extra_sim, with the current controller set as
                // its targetController before it is pushed.
                it.pushDialogOnce("extra_sim") { ExtraSimController().also { sheet -> sheet.targetController = controller } }
            }
            // These two rows open the eSIM change: moving a running eSIM, or a plastic SIM to an eSIM.
            OtherViewModel.State.OtherItem.Row.RowId.ESIM_TRANSFER -> controller.selectTab(local = true)
            // Unlike the other rows, these stay on the current controller and call selectTab
            // instead of using the parent router.
            OtherViewModel.State.OtherItem.Row.RowId.CHANGE_SIM_TO_ESIM -> controller.selectTab(local = false)
            OtherViewModel.State.OtherItem.Row.RowId.PORT_IN -> controller.parentController?.router?.pushController(fadeTransaction(PortInController()))
            OtherViewModel.State.OtherItem.Row.RowId.PAYMENT_CARD -> controller.parentController?.router?.pushController(fadeTransaction(ChangeCardController()))
            // This screen is obtained from the controller registry instead of being constructed
            // here like the others.
            OtherViewModel.State.OtherItem.Row.RowId.CALL_BLOCKER -> controller.parentController?.router?.pushController(fadeTransaction(controller.controllerRegistry.provideQuasaVelController()))
            OtherViewModel.State.OtherItem.Row.RowId.TARIFF_SERVICES -> {
                // The services screen opens with expandedService passed as null, so no particular
                // service is requested.
                controller.parentController?.router?.pushController(fadeTransaction(TariffServicesController(expandedService = null)))
            }
            OtherViewModel.State.OtherItem.Row.RowId.PROMO_CODES -> controller.parentController?.router?.pushController(fadeTransaction(PromoCodesController()))
            OtherViewModel.State.OtherItem.Row.RowId.APPLY_PROMO_CODE ->
                controller.parentController?.router?.pushController(fadeTransaction(ApplyPromoCodeController()))
            // The URL is read from the current state at click time. Nothing happens while supportUrl
            // is null.
            OtherViewModel.State.OtherItem.Row.RowId.SUPPORT -> receiver.state.value.supportUrl?.let { receiver.controllerIntentHelper.openUrl(it) }
            OtherViewModel.State.OtherItem.Row.RowId.APPROVALS -> controller.parentController?.router?.pushController(fadeTransaction(ConsentManagementSettingsController()))
            OtherViewModel.State.OtherItem.Row.RowId.TERMINATION -> controller.parentController?.router?.pushController(fadeTransaction(TariffTerminationStep1Controller()))
            OtherViewModel.State.OtherItem.Row.RowId.ABOUT -> controller.parentController?.router?.pushController(fadeTransaction(AboutAppController()))
            OtherViewModel.State.OtherItem.Row.RowId.LANGUAGE_CHANGE -> {

                // The tap is tracked with both languages before either screen is pushed, on both
                // API branches.
                receiver.analytics.trackEvent("language_change", RowClickedTracker(receiver))

                // API 33+ shows the language dialog, older versions open the compat screen
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The dialog is typed to OtherController and targets the current controller,
                    // and it is pushed only through pushDialogOnce under the language_change tag.
                    controller.parentController?.router?.pushDialogOnce("language_change") {
                        SimpleDialogController<OtherController>(title = R.string.language_change_dialog_title, message = R.string.language_change_dialog_message, targetController = controller)
                    }
                } else {
                    // Below API 33 no dialog appears, and the compat language screen is pushed as
                    // a normal fade transaction.
                    controller.parentController?.router?.pushController(fadeTransaction(CompatChangeLanguageController()))
                }
            }
        }
    }
}
