/*
 * Opens the zone info dialog for zone 3 from the screen's zone header. It pushes the dialog on the
 * router of the view model's controller under a fixed tag.
 */
package sk.o2.radost.user.roaming.zone3

import sk.o2.conductor.util.pushDialogOnce
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialogController

class RoamingZone3ZoneInfoAction(private val viewModel: RoamingZone3ViewModel) : () -> Unit {
    override fun invoke() {
        // The dialog is built inside a lambda, so a ZoneInfoDialogController for ZONE_3 is created
        // only if pushDialogOnce calls the factory.
        viewModel.controller.router.pushDialogOnce(
            tag = "zone_info_dialog",
            factory = {
                ZoneInfoDialogController(RoamingZone.ZONE_3)
            },
        )
    }
}
