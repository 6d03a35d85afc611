/*
 * Acts as a factory function that builds a roaming dialog each time it is invoked, carrying the
 * name and price in a Bundle and making the given controller the dialog's target.
 */
package sk.o2.radost.user.roaming.zone2

import android.os.Bundle
import sk.o2.conductor.DialogController
import sk.o2.radost.user.roaming.dialog.activate.ActivateServiceDialogController
import sk.o2.radost.user.roaming.dialog.renew.RenewRoamingDialogController

internal class RoamingDialogLauncher(
  private val packName: String,
  private val packPrice: Double,
  private val controller: RoamingZone2Controller,
  private val dialogType: Int
) : (() -> DialogController) {

  /**
   * dialogType 0 yields the renew dialog under package keys; any other value, negatives included,
   * yields the activate-service dialog under service keys.
   */
  override fun invoke(): DialogController = when (dialogType) {
    0 -> {
      val bundle = Bundle()
      bundle.putString("KEY_PACKAGE_NAME", packName)
      bundle.putDouble("KEY_PACKAGE_PRICE", packPrice)
      RenewRoamingDialogController(bundle).apply { setTargetController(controller) }
    }
    else -> {
      val bundle = Bundle()
      bundle.putString("KEY_SERVICE_NAME", packName)
      bundle.putDouble("KEY_SERVICE_PRICE", packPrice)
      ActivateServiceDialogController(bundle).apply { setTargetController(controller) }
    }
  }
}
