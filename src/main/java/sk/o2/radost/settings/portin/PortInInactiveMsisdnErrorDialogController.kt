/*
 * A bottom sheet that PortInController.showPortInError opens when the port-in call fails with an
 * ApiException of code 400. It reports a fixed screen name to analytics and fills the title, the
 * message and one close button from string resources.
 */
package sk.o2.radost.settings.portin

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.text.Texts

class PortInInactiveMsisdnErrorDialogController
  : BaseAlertBottomSheetController(Bundle()), Analytics.TracksScreenView {
  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
    "Ajaj! Ľutujeme, ale prenášané telefónne číslo nie je aktívne. Prenos nie je možné realizovať.",
    "transfer"
  )

  override fun setupBinding(
    activity: Activity,
    binding: AlertBottomSheetViewBinding,
    savedViewState: Bundle?
  ) {
    with(binding) {
      setTitle(Texts.getText(R.string.port_in_inactive_msisdn_title))
      setMessage(Texts.getText(R.string.port_in_inactive_msisdn_message_2))
      setThirdButton(Texts.getText(R.string.close_button), null)
    }
  }
}
