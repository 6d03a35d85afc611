package sk.o2.payment.model

import kotlinx.serialization.Serializable

/** The card gateway session the backend opens for a card registration: its payment id and page. */
@Serializable
data class ApiRegisterCardInfo(
    val id: Long,
    val gatewayUrl: String,
)
