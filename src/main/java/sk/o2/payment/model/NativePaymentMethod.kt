/*
 * Models a payment method that carries merchant and gateway parameters, including the accepted
 * card networks, next to the id, name and icon that every PaymentMethod has.
 */
package sk.o2.payment.model

import kotlinx.serialization.Serializable

internal data class NativePaymentMethod(
    override val id: PaymentMethod.Id,
    override val name: String,
    val uniqueName: String,
    override val iconUrl: String,
    val merchantParams: MerchantParams,
) : PaymentMethod() {

    internal data class MerchantParams(
        val merchantId: String,
        val merchantName: String,
        val supportedCardNetworks: List<CardNetwork>,
        val gatewayName: String,
        val gatewayMerchantId: String,
    ) {

        @Serializable
        data class CardNetwork(override val value: String) : sk.o2.base.Id {
            init {
                // An empty network value throws IllegalArgumentException, which quotes the value
                // in its message.
                require(value.isNotEmpty()) { "Invalid payment card network '$value'" }
            }

            override fun toString() = value
        }
    }
}
