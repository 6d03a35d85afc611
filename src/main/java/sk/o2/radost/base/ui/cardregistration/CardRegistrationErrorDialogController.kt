package sk.o2.radost.base.ui.cardregistration

import android.app.Activity
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.base.di.Components
import sk.o2.base.ui.ViewBinding
import sk.o2.base.util.ext.putEnum
import sk.o2.conductor.AnalyticsComponent
import sk.o2.radost.base.R
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.text.Texts

class CardRegistrationErrorDialogController(args: Bundle) : BaseAlertBottomSheetController(args) {

  internal constructor(errorType: ErrorType, mayDeferRegistration: Boolean) : this(
    Bundle().apply {
      putEnum(KEY_ERROR_TYPE, errorType)
      putBoolean(KEY_MAY_DEFER_REGISTRATION, mayDeferRegistration)
    }
  )

  override fun onViewBindingCreated(
    activity: Activity,
    viewBinding: ViewBinding,
    savedViewState: Bundle?
  ) {
    with(viewBinding as AlertBottomSheetViewBinding) {
      val mayDeferRegistration = args.getBoolean(KEY_MAY_DEFER_REGISTRATION, false)
      // A missing key reads as -1 and falls back to O2. Other values index ErrorType.entries by
      // position.
      val errorType = args.getInt(KEY_ERROR_TYPE, -1).let { errorTypeValue ->
        if (errorTypeValue < 0) ErrorType.O2 else ErrorType.entries[errorTypeValue]
      }

      val message = when (errorType) {
        ErrorType.O2 -> Texts.get(R.string.card_registration_error_dialog_o2_message)

        ErrorType.BANK -> {
          // Only the bank failure is logged to analytics.
          Analytics.logEvent(
            Components.get<AnalyticsComponent>().analytics,
            "Ajaj! Tvoju platobn\u00fa kartu sa nepodarilo zaregistrova\u0165.",
            "order"
          )
          Texts.get(R.string.card_registration_error_dialog_bank_message)
        }
      }

      when {
        mayDeferRegistration -> {
          setTitle(Texts.get(R.string.card_registration_error_dialog_title))
          setMessage(message)
          setPositiveButton(Texts.get(R.string.card_registration_error_dialog_continue_button)) {
            (targetController as? CardRegistrationErrorDialogListener)?.onErrorDialogContinue()
          }
          setNegativeButton(Texts.get(R.string.close_button))
        }

        else -> {
          setTitle(Texts.get(R.string.card_registration_error_dialog_title))
          setMessage(message)
          setPositiveButton(Texts.get(R.string.close_button))
        }
      }
    }
  }

  /**
   * Read back by position, so reordering entries changes the type of restored dialogs.
   */
  internal enum class ErrorType {
    O2,
    BANK
  }

  companion object {
    private const val KEY_MAY_DEFER_REGISTRATION = "key.may_defer_registration"
    private const val KEY_ERROR_TYPE = "key.error_type"

    fun createO2Error(mayDeferRegistration: Boolean) =
      CardRegistrationErrorDialogController(ErrorType.O2, mayDeferRegistration)

    fun createBankError(mayDeferRegistration: Boolean) =
      CardRegistrationErrorDialogController(ErrorType.BANK, mayDeferRegistration)
  }
}
