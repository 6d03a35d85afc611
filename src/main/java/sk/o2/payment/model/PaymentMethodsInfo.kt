/*
 * Holds a list of payment methods along with an idempotency id and hash.
 */
package sk.o2.payment.model

data class PaymentMethodsInfo(
    val methods: List<PaymentMethod>,
    val idempotencyId: Long,
    val idempotencyHash: String,
)
