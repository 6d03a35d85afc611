/*
 * Serializable annual prepayment record: total and remaining prepaid cycles plus one of four
 * payment states.
 */
package sk.o2.radost.user.subscriber

import kotlinx.serialization.Serializable

@Serializable
data class AnnualPayment(
  val remainingPrePaidCycles: Int,
  val prePaidCycles: Int,
  val paymentState: State,
) {

  enum class State {
    PENDING,
    NOT_PAID,
    PAID,
    PENDING_PROLONG
  }
}
