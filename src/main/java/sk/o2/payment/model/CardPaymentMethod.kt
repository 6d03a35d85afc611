/*
 * Describes a saved or one-off payment card, its display names, icon and how it is used.
 */
package sk.o2.payment.model

data class CardPaymentMethod(
    override val id: PaymentMethod.Id.Card,
    override val name: String,
    val uniqueName: String,
    override val iconUrl: String?,
    val usage: Usage,
) : PaymentMethod() {

    enum class Usage {
        FORGET, REMEMBER, REGISTERED
    }
}
