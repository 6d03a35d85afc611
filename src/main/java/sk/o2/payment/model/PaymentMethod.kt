package sk.o2.payment.model

/**
 * Sealed, so when-expressions over the subtypes, such as NativePaymentMethod, can be exhaustive.
 */
sealed class PaymentMethod
