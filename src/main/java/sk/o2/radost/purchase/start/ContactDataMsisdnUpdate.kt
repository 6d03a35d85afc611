/*
 * Sets both contact fields of a state together; a null msisdn or e-mail becomes an empty string.
 */
package sk.o2.radost.purchase.start

import sk.o2.msisdn.Msisdn

class ContactDataMsisdnUpdate(private val email: String?, private val msisdn: Msisdn?) : (ContactDataViewModel.State) -> ContactDataViewModel.State {
  override fun invoke(old: ContactDataViewModel.State): ContactDataViewModel.State {
    return old.copy(msisdn = msisdn?.value ?: "", email = email ?: "")
  }
}
