/*
 * Wraps a payment-period identifier string as an inline value class that serializes as that string
 * and rejects an empty value when constructed.
 */
package sk.o2.radost.paymentperiod

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

import sk.o2.base.Id

@JvmInline
@Serializable
value class PaymentPeriodId(
  override val value: String,
) : Id
{
  init
  {
    require(value.isNotEmpty()) { "Invalid Payment period id '$value'" }
  }

  override fun toString(): String
  {
    return "PaymentPeriodId(value=$value)"
  }
}
