/*
 * Copies a PurchaseOrderCreatedVerifyEmailViewModel.State, storing value as its email validation
 * status when kind is 0.
 */
package sk.o2.radost.purchase.ordercreated.ui

import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.validation.ValidatorStatus

class SetStateFromValidation(private val kind: Int, private val value: Any) : (Any?) -> Any? {
  /**
   * Any other kind sets isLoading, true only when value is a Loading signal.
   */
  override fun invoke(state: Any?): Any? = when (kind) {
    0 -> (state as PurchaseOrderCreatedVerifyEmailViewModel.State).copy(emailValidationStatus = value as ValidatorStatus)
    else -> (state as PurchaseOrderCreatedVerifyEmailViewModel.State).copy(isLoading = value as Signal<*> is Loading)
  }
}
