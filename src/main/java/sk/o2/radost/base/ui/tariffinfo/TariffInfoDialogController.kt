/*
 * Shows a bottom-sheet alert explaining what the customer's tariff includes, and reports it as a
 * tracked tutorial screen. The tariff constructor builds the explanation text once and stores it
 * in the arguments bundle under a private key. The bundle constructor lets the controller be
 * created again from those arguments. setupBinding reads the stored text back and pairs it with a
 * fixed title.
 */
package sk.o2.radost.base.ui.tariffinfo

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.formatter.formatPrice
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.radost.tariff.RadostTariff
import sk.o2.text.Texts

class TariffInfoDialogController : BaseAlertBottomSheetController,
  Analytics.TracksScreenView {

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup("Čo dokáže tvoja Radosť?", "tutorial")

  constructor(bundle: Bundle) : super(bundle)

  constructor(tariff: RadostTariff) : this(
    Bundle().apply {
      // Min and Mid share the paid-minutes text and Data uses the surfing text, each filled with
      // unit price and EU roaming allowance. Max and Trial get only the allowance. With no else
      // branch, each subtype must be listed for this to compile.
      putString(
        KEY_MESSAGE,
        when (tariff) {
          is RadostTariff.Min -> Texts.formatWithTwoArgs(
            R.string.pricing_explanation_total_paid_minutes,
            formatPrice(tariff.overUsageUnitPrice, skipLeadingZeros = false),
            tariff.euRoamingAllowance
          )

          is RadostTariff.Mid -> Texts.formatWithTwoArgs(
            R.string.pricing_explanation_total_paid_minutes,
            formatPrice(tariff.overUsageUnitPrice, skipLeadingZeros = false),
            tariff.euRoamingAllowance
          )

          is RadostTariff.Data -> Texts.formatWithTwoArgs(
            R.string.pricing_explanation_total_paid_surfing,
            formatPrice(tariff.overUsageUnitPrice, skipLeadingZeros = false),
            tariff.euRoamingAllowance
          )

          is RadostTariff.Max, is RadostTariff.Trial -> Texts.formatWithArg(
            R.string.pricing_explanation_total_unlimited,
            tariff.euRoamingAllowance
          )
        }
      )
    }
  )

  override fun setupBinding(activity: Activity, viewBinding: AlertBottomSheetViewBinding, savedViewState: Bundle?) {
    // Reads args; the saved view state is not used here.
    val message = args.getString(KEY_MESSAGE)
    // If the key is missing, getString returns null and that null reaches setMessage unchanged.
    viewBinding.setTitle(Texts.getText(R.string.pricing_explanation_title))
    viewBinding.setMessage(message)
  }

  companion object {
    /**
     * Written by the tariff constructor and read by setupBinding; renaming it in only one place
     * leaves the dialog without a message.
     */
    private const val KEY_MESSAGE = "key.message"
  }
}
