/*
 * Packs one of three deferred actions into a function object whose meaning depends on an integer
 * code: two dialog builders and a callback forwarder. The two untyped arguments are cast on invoke
 * according to that code, so each code must be paired with matching argument types or the casts in
 * invoke throw.
 */
package sk.o2.radost.user.roaming.zone2

import android.os.Bundle
import sk.o2.base.android.putId
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.user.roaming.dialog.packagesettings.AutomaticPackageSettingsDialogController
import sk.o2.services.ServiceId
import sk.o2.text.Texts

internal class Zone2ActionLambda(
  private val action: Int,
  private val first: Any?,
  private val second: Any?
) : (() -> Any) {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any {
    // Codes 0 and 1 return a dialog; every other code returns Unit after running the callback.
    return when (action) {
      // Automatic package settings dialog for a service
      0 -> {
        val serviceId = first as ServiceId
        val controller = second as RoamingZone2Controller
        val bundle = Bundle()
        bundle.putId("KEY_SERVICE_ID", serviceId)
        AutomaticPackageSettingsDialogController(bundle).apply {
          this.setTargetController(controller)
        }
      }
      // Confirmation dialog before deactivating roaming
      1 -> {
        val name = first as String
        val controller = second as RoamingZone2Controller
        SimpleDialogController<RoamingZone2Controller>(
          id = 1,
          title = Texts.getText(R.string.roaming_zone2_deactivate_roaming_dialog_title),
          message = Texts.formatWithArg(R.string.roaming_zone2_deactivate_roaming_dialog_message, name),
          primaryButton = Texts.getText(R.string.roaming_zone2_deactivate_roaming_dialog_yes),
          secondaryButton = Texts.getText(R.string.cancel),
          targetController = controller
        )
      }
      // Passes the clicked service item on to the callback
      else -> {
        (first as (Any?) -> Any?).invoke((second as ServiceItem).id)
        // The callback's own result is dropped and Unit returned, since this branch has no dialog
        // to give back.
        Unit
      }
    }
  }
}
