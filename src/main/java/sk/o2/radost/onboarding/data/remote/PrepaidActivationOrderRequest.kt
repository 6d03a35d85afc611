/*
 * Describes the JSON body of a prepaid activation order for kotlinx.serialization, with the
 * shipping address, consent approvals and physical SIM details nested inside it.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys, except isEsimOrder, which is written as "esimOrder".
 */
@Serializable
data class PrepaidActivationOrderRequest(
    val tariffId: String,
    val annualPayment: String?,
    val email: String?,
    val shippingAddress: ShippingAddress,
    val paymentId: String?,
    val clientRequestUniqueId: String?,
    val approvals: List<Approval>?,
    val sim: Sim?,
    @SerialName("esimOrder") val isEsimOrder: Boolean,
    val rewardedOrganization: String?,
    val rewardedSalesman: String?,
) {
    /**
     * streetNumber may be null, but street, city, zip and country are required.
     */
    @Serializable
    data class ShippingAddress(
        val street: String,
        val streetNumber: String?,
        val city: String,
        val zip: String,
        val country: String,
    )

    @Serializable
    data class Approval(
        val name: String,
        val approved: Boolean,
    )

    /**
     * serialNumber is written under the key "simSerialNumber".
     */
    @Serializable
    data class Sim(
        @SerialName("simSerialNumber") val serialNumber: String,
        val pukCode: String,
    )
}
