package sk.o2.payment.model

/**
 * Sealed, so when-expressions over the subtypes, such as NativePaymentMethod, can be exhaustive.
 */
sealed class PaymentMethod {
    abstract val id: Id
    abstract val name: String
    abstract val iconUrl: String?

    /** A method's id, by kind. */
    sealed class Id {
        data class Card(val value: Long) : Id()
    }
}
