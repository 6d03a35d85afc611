package sk.o2.radost.settings.ui

import android.os.Build
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.intent.openUrl
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.settings.about.AboutAppController
import sk.o2.radost.settings.applypromocode.ApplyPromoCodeController
import sk.o2.radost.settings.cardchange.ChangeCardController
import sk.o2.radost.settings.consent.settings.ConsentManagementSettingsController
import sk.o2.radost.settings.language.CompatChangeLanguageController
import sk.o2.radost.settings.portin.PortInController
import sk.o2.radost.settings.promocodes.PromoCodesController
import sk.o2.radost.settings.tariffchange.TariffChangeController
import sk.o2.radost.settings.tariffservices.TariffServicesController
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep1Controller
import sk.o2.radost.user.ratedevents.RatedEventsController

/**
 * Maps each row id to a navigation action. Most rows push onto the parent controller's router. If
 * the parent or its router is null, the click does nothing.
 */
internal class OtherRowActionHandler(private val receiver: OtherViewModel) :
    ((OtherViewModel.State.OtherItem.Row.RowId) -> Unit) {

    override fun invoke(rowId: OtherViewModel.State.OtherItem.Row.RowId) {
        val controller = receiver.controller
        when (rowId) {
            OtherViewModel.State.OtherItem.Row.RowId.TariffChange -> controller.parentController?.router?.pushController(fadeTransaction(TariffChangeController()))
            OtherViewModel.State.OtherItem.Row.RowId.RatedEvents -> controller.parentController?.router?.pushController(fadeTransaction(RatedEventsController()))
            OtherViewModel.State.OtherItem.Row.RowId.OrderExtraSim -> controller.parentController?.router?.let {
                it.pushDialogOnce("extra_sim", OtherControllerFactory(controller, 1))
            }
            // These two rows switch a tab on this controller instead of pushing a new screen.
            OtherViewModel.State.OtherItem.Row.RowId.UserData -> controller.selectTab(isUser = true)
            OtherViewModel.State.OtherItem.Row.RowId.SimData -> controller.selectTab(isUser = false)
            OtherViewModel.State.OtherItem.Row.RowId.PortIn -> controller.parentController?.router?.pushController(fadeTransaction(PortInController()))
            OtherViewModel.State.OtherItem.Row.RowId.ChangeCard -> controller.parentController?.router?.pushController(fadeTransaction(ChangeCardController()))
            OtherViewModel.State.OtherItem.Row.RowId.Settings -> controller.parentController?.router?.pushController(fadeTransaction(controllerRegistry(controller).settingsController()))
            OtherViewModel.State.OtherItem.Row.RowId.TariffServices -> {
                controller.parentController?.router?.pushController(fadeTransaction(TariffServicesController(serviceRemoteId = null)))
            }
            OtherViewModel.State.OtherItem.Row.RowId.PromoCodes -> controller.parentController?.router?.pushController(fadeTransaction(PromoCodesController()))
            OtherViewModel.State.OtherItem.Row.RowId.ApplyPromoCode ->
                controller.parentController?.router?.pushController(fadeTransaction(ApplyPromoCodeController()))
            // The URL is read from the current state at click time. Nothing happens while faqUrl
            // is null.
            OtherViewModel.State.OtherItem.Row.RowId.Faq -> receiver.state.value.faqUrl?.let { receiver.intentHelper.openUrl(it) }
            OtherViewModel.State.OtherItem.Row.RowId.ConsentSettings -> controller.parentController?.router?.pushController(fadeTransaction(ConsentManagementSettingsController()))
            OtherViewModel.State.OtherItem.Row.RowId.TariffTerminate -> controller.parentController?.router?.pushController(fadeTransaction(TariffTerminationStep1Controller()))
            OtherViewModel.State.OtherItem.Row.RowId.AboutApp -> controller.parentController?.router?.pushController(fadeTransaction(AboutAppController()))
            OtherViewModel.State.OtherItem.Row.RowId.ChangeLanguage -> {

                // The listener is registered under the same key as the dialog. It is registered
                // before either screen is pushed, on both API branches.
                receiver.resultListener.register("language_change", OtherViewModelCallback(0, receiver))

                // API 33+ shows the language dialog, older versions open the compat screen
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    controller.parentController?.router?.pushDialogOnce("language_change", OtherControllerFactory(controller, 0))
                } else {
                    controller.parentController?.router?.pushController(fadeTransaction(CompatChangeLanguageController()))
                }
            }
        }
    }
}
