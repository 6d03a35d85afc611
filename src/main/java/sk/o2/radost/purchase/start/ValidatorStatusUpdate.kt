package sk.o2.radost.purchase.start

import sk.o2.validation.ValidatorStatus

// field 0 updates the msisdn validation status, any other value the e-mail one.
class ValidatorStatusUpdate(private val status: ValidatorStatus, private val field: Int) : (ContactDataViewModel.State) -> ContactDataViewModel.State {
  override fun invoke(old: ContactDataViewModel.State): ContactDataViewModel.State {
    // Only one validation status changes per update, and the other status and the entered values
    // carry over from old.
    return when (field) {
      0 -> old.copy(msisdnValidationStatus = status)
      else -> old.copy(emailValidationStatus = status)
    }
  }
}
