/*
 * Pushes the business messages settings screen onto the parent controller's router when the
 * toolbar settings icon is tapped; without a parent or router nothing happens.
 */
package sk.o2.radost.user.businessmessages.list

import sk.o2.radost.base.ui.toTransaction
import sk.o2.radost.user.businessmessages.settings.BusinessMessagesSettingsController

internal class OpenSettingsAction(
    private val receiver: BusinessMessagesViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.controller.parentController?.router?.pushController(BusinessMessagesSettingsController().toTransaction())
    }
}
