/*
 * Models the reaction response as a sealed serializable type whose SerialName, "blank" or "promo",
 * selects the subclass.
 */
package sk.o2.nbo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed class ApiNboReactionResponse {
    @Serializable
    @SerialName("blank")
    data object Blank : ApiNboReactionResponse()

    @Serializable
    @SerialName("promo")
    data class PromotionItem(
        val promoItemId: String,
        val status: String?
    ) : ApiNboReactionResponse()
}
