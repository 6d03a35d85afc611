package sk.o2.radost.base.ui.tariffinfo

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.base.view.ViewBinding
import sk.o2.formatter.formatPrice
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.radost.tariff.RadostTariff
import sk.o2.text.Texts

class TariffInfoDialogController : BaseAlertBottomSheetController,
  Analytics.TracksScreenView {

  override val screenNameAndGroup: Analytics.ScreenNameAndGroup
    get() = Analytics.ScreenNameAndGroup("Čo dokáže tvoja Radosť?", "tutorial")

  /**
   * The message is kept in args rather than a field, so it survives recreation from this bundle.
   */
  constructor(bundle: Bundle) : super(bundle)

  /**
   * The text is formatted once, at creation. Min and Mid share the paid-minutes wording, Data uses
   * the surfing wording, and Max and Trial get only the roaming allowance. The when has no else,
   * so a new tariff type will not compile until it gets a message.
   */
  constructor(tariff: RadostTariff) : this(
    Bundle().apply {
      putString(
        KEY_MESSAGE,
        when (tariff) {
          is RadostTariff.Min -> Texts.formatWithTwoArgs(
            R.string.pricing_explanation_total_paid_minutes,
            formatPrice(tariff.overUsageUnitPrice, isDotRequired = false),
            tariff.euRoamingAllowance
          )

          is RadostTariff.Mid -> Texts.formatWithTwoArgs(
            R.string.pricing_explanation_total_paid_minutes,
            formatPrice(tariff.overUsageUnitPrice, isDotRequired = false),
            tariff.euRoamingAllowance
          )

          is RadostTariff.Data -> Texts.formatWithTwoArgs(
            R.string.pricing_explanation_total_paid_surfing,
            formatPrice(tariff.overUsageUnitPrice, isDotRequired = false),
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

  override fun setupBinding(activity: Activity, viewBinding: ViewBinding, bundle: Bundle) {
    // Throws ClassCastException if the base class supplies any other binding type.
    val alertBinding = viewBinding as AlertBottomSheetViewBinding
    // Reads args; the bundle parameter is not used here.
    val message = args.getString(KEY_MESSAGE)
    alertBinding.title = Texts.getText(R.string.pricing_explanation_title)
    alertBinding.message = message
  }

  companion object {
    private const val KEY_MESSAGE = "key.message"
  }
}
