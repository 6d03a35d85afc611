/*
 * Shows a bottom-sheet alert for a failed card registration. The error type and a flag for
 * deferring registration are stored in the args Bundle, so the controller can be rebuilt from it.
 * setupBinding reads both values back to choose the message and the buttons. Callers build
 * instances through the companion factories.
 */
package sk.o2.radost.base.ui.cardregistration

import android.app.Activity
import android.os.Bundle
import sk.o2.base.android.putEnum
import sk.o2.conductor.util.getAnalytics
import sk.o2.radost.base.R
import sk.o2.radost.base.ui.AlertBottomSheetViewBinding
import sk.o2.radost.base.ui.BaseAlertBottomSheetController
import sk.o2.text.Texts

class CardRegistrationErrorDialogController(args: Bundle) : BaseAlertBottomSheetController(args) {

  /**
   * The values are packed into the Bundle rather than fields, so they are available when the
   * controller is recreated from args.
   */
  internal constructor(errorType: ErrorType, mayDeferRegistration: Boolean) : this(
    Bundle().apply {
      putEnum(KEY_ERROR_TYPE, errorType)
      putBoolean(KEY_MAY_DEFER_REGISTRATION, mayDeferRegistration)
    }
  )

  override fun setupBinding(
    activity: Activity,
    viewBinding: AlertBottomSheetViewBinding,
    savedViewState: Bundle?
  ) {
    with(viewBinding) {
      val mayDeferRegistration = args.getBoolean(KEY_MAY_DEFER_REGISTRATION, false)
      // A missing key yields -1, which falls back to O2; any other value is used as an index into
      // entries.
      val errorType = args.getInt(KEY_ERROR_TYPE, -1).let { errorTypeValue ->
        if (errorTypeValue < 0) ErrorType.O2 else ErrorType.entries[errorTypeValue]
      }

      val message = when (errorType) {
        ErrorType.O2 -> Texts.getText(R.string.card_registration_error_dialog_o2_message)

        ErrorType.BANK -> {
          // Only the bank error reports a screen view, before its message is resolved.
          getAnalytics().sendScreenView(
            "Ajaj! Tvoju platobn\u00fa kartu sa nepodarilo zaregistrova\u0165.",
            "order"
          )
          Texts.getText(R.string.card_registration_error_dialog_bank_message)
        }
      }

      when {
        mayDeferRegistration -> {
          setTitle(Texts.getText(R.string.card_registration_error_dialog_title))
          setMessage(message)
          // Continuing notifies the target controller only if it implements
          // CardRegistrationErrorDialogListener. The close button passes null as its action.
          setFirstButton(Texts.getText(R.string.card_registration_error_dialog_continue_button)) {
            (targetController as? CardRegistrationErrorDialogListener)?.onErrorDismissed()
          }
          setSecondButton(Texts.getText(R.string.close_button), null)
        }

        else -> {
          setTitle(Texts.getText(R.string.card_registration_error_dialog_title))
          setMessage(message)
          // When registration cannot be deferred, only a close button is offered.
          setFirstButton(Texts.getText(R.string.close_button), null)
        }
      }
    }
  }

  /**
   * Reordering these constants changes which type a stored index maps to.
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
