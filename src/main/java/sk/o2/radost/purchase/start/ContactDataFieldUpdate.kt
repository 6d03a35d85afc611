package sk.o2.radost.purchase.start

// field 0 updates the msisdn, any other value the e-mail.
class ContactDataFieldUpdate(private val value: String, private val field: Int) : (ContactDataViewModel.State) -> ContactDataViewModel.State {
  /**
   * Validation statuses are not touched here; ValidatorStatusUpdate changes them.
   */
  override fun invoke(old: ContactDataViewModel.State): ContactDataViewModel.State {
    return when (field) {
      0 -> old.copy(msisdn = value)
      else -> old.copy(email = value)
    }
  }
}
