/*
 * Maps an integer kind to one of many single-argument callbacks, so one class can serve the
 * purchase screens. Some kinds call e() on a semantics receiver, and some add a success result to
 * analytics parameters. The rest return a view-model state, either built fresh or copied from the
 * incoming state. Each branch casts value to its own type, so the caller must pair kind with a
 * matching argument or a ClassCastException is thrown.
 */
package sk.o2.radost.purchase.interruption

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.e
import sk.o2.analytics.Analytics
import sk.o2.radost.purchase.order.ui.PurchaseOrderViewModel
import sk.o2.radost.purchase.order.ui.UpdateOrderPaymentViewModel
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedViewModel
import sk.o2.radost.purchase.ordercreated.ui.esim.reservation.EsimReservationViewModel
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.EsimEmailVerificationViewModel
import sk.o2.radost.purchase.sim.ui.PurchaseSimViewModel

/** Shared state-update, semantics and analytics lambdas, selected by [kind]. */
class InterruptionStateLambda(val kind: Int): (Any) -> Any {
  /**
   * kind is fixed at construction, so an instance always runs one branch. Side-effect branches
   * return Unit so that every branch fits the (Any) -> Any signature.
   */
  override fun invoke(value: Any): Any = when (kind) {
    0 -> { (value as SemanticsPropertyReceiver).e(); Unit }
    // Kinds 1 to 6 ignore value and build a new state from fixed flags. For example, kind 3 always
    // yields State(false, true).
    1 -> PurchaseOrderViewModel.State(true, false)
    2 -> PurchaseOrderViewModel.State(false, false)
    3 -> PurchaseOrderViewModel.State(false, true)
    4 -> UpdateOrderPaymentViewModel.State(true, false)
    5 -> UpdateOrderPaymentViewModel.State(false, false)
    6 -> UpdateOrderPaymentViewModel.State(false, true)
    7 -> { (value as SemanticsPropertyReceiver).e(); Unit }
    8 -> { (value  as Analytics.Params).put("result", "success"); Unit }
    // Copy branches keep every other field of the incoming state and change only isProcessing.
    9 -> (value as PurchaseOrderCreatedViewModel.State).copy(isProcessing = false)
    10 -> (value as PurchaseOrderCreatedViewModel.State).copy(isProcessing = false)
    11 -> (value as PurchaseOrderCreatedViewModel.State).copy(isProcessing = true)
    12 -> { (value as SemanticsPropertyReceiver).e(); Unit }
    13 -> EsimReservationViewModel.State(true)
    14 -> EsimReservationViewModel.State(false)
    15 -> EsimReservationViewModel.State(false)
    16 -> { (value as SemanticsPropertyReceiver).e(); Unit }
    17 -> (value as EsimEmailVerificationViewModel.State).copy(isProcessing = true)
    18 -> (value as EsimEmailVerificationViewModel.State).copy(isProcessing = false)
    19 -> (value as EsimEmailVerificationViewModel.State).copy(isProcessing = false)
    20 -> (value as PurchaseSimViewModel.State).copy(isProcessing = true)
    21 -> (value as PurchaseSimViewModel.State).copy(isProcessing = false)
    22 -> (value as PurchaseSimViewModel.State).copy(isProcessing = false)
    23 -> { (value as SemanticsPropertyReceiver).e(); Unit }
    // Kinds 24 and 25 never read value, so they accept an argument of any type.
    24 -> Unit
    25 -> Unit
    26 -> { (value  as  Analytics.Params).put("result", "success"); Unit }
    27 -> { (value as  Analytics.Params).put("result", "success"); Unit }
    // Kind 28 and any kind outside 0 to 28, such as -1 or 40, run the same semantics call.
    28 -> { (value as SemanticsPropertyReceiver).e(); Unit }
    else -> { (value as SemanticsPropertyReceiver).e(); Unit }
  }
}
