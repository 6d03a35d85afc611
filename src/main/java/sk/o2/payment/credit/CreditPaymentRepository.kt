package sk.o2.payment.credit

import sk.o2.payment.model.PaymentInfo
import sk.o2.payment.model.PaymentMethodsInfo

/** Credit top-up of a phone number, paid at the payment gateway. */
interface CreditPaymentRepository {

    /** Starts a top-up for [numbers]: either accepted at once or continued at the gateway's page. */
    suspend fun initiatePayment(numbers: String): PaymentInfo

    /** The ways the top-up can be paid, with the recharge's idempotency id and hash. */
    suspend fun paymentMethods(numbers: String): PaymentMethodsInfo
}
