/*
 * Builds the confirmation dialog for a chosen tariff. It packs the tariff id and the period flag
 * into a Bundle under the keys the dialog controller reads back, and sets the given controller as
 * the dialog's target.
 */
package sk.o2.radost.purchase.tariffselection

import android.os.Bundle
import sk.o2.base.android.putId
import sk.o2.conductor.DialogController
import sk.o2.radost.purchase.tariffselection.dialog.TariffSelectionDialogController
import sk.o2.radost.tariff.RadostTariff

class DialogControllerFactory(
  private val tariff: RadostTariff,
  private val timePeriod: Boolean,
  private val controller: TariffSelectionController,
) : () -> DialogController {
  override fun invoke(): DialogController {
    val args = Bundle().apply {
      putId("key.tariff_id", tariff.tariffId)
      putBoolean("key.time_period", timePeriod)
    }

    // The dialog gets its data only from this Bundle, so the target controller is set on the new
    // instance before it is returned.
    return TariffSelectionDialogController(args)
      .apply { targetController = controller }
  }
}
