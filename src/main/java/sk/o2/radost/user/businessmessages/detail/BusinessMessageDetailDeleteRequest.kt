/*
 * Logs a delete event and pushes a confirmation dialog tagged "confirm" on the controller's
 * router; the cast means the navigator must be a BusinessMessageDetailController.
 */
package sk.o2.radost.user.businessmessages.detail

import sk.o2.businessmessages.ui.detail.BusinessMessageDetailViewModel
import sk.o2.conductor.DialogController
import sk.o2.conductor.util.pushDialogOnce

internal fun BusinessMessageDetailViewModel.onDeleteClick() {
    analytics.trackEvent("app_notification_delete")
    val controller = navigator as BusinessMessageDetailController
    controller.router.pushDialogOnce("confirm", DeleteMessageDialogFactory(controller) as () -> DialogController)
}
