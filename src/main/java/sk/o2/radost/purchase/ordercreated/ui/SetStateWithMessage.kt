package sk.o2.radost.purchase.ordercreated.ui

/**
 * kind 0 and 1 update the verify-email state; any other value treats the state as
 * PurchaseOrderCreatedViewModel.State. A mismatched state type throws ClassCastException.
 */
class SetStateWithMessage(private val message: String, private val kind: Int) : (Any?) -> Any? {
  override fun invoke(state: Any?): Any? = when (kind) {
    0 -> (state as PurchaseOrderCreatedVerifyEmailViewModel.State).copy(email = message)
    1 -> (state as PurchaseOrderCreatedVerifyEmailViewModel.State).copy(transaction = message)
    else -> (state as PurchaseOrderCreatedViewModel.State).copy(transactionId = message)
  }
}
