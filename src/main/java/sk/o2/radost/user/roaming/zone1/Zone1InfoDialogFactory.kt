package sk.o2.radost.user.roaming.zone1

import sk.o2.conductor.DialogController
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialogController

/** Builds zone 1's info sheet, which the zone screen's info icon opens. */
object Zone1InfoDialogFactory : () -> DialogController {
    override fun invoke(): DialogController = ZoneInfoDialogController(RoamingZone.ZONE_1)
}
