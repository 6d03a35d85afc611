/*
 * Decodes the create-transaction reply, exposing its JSON uid field as tuid.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateTransactionResponse(
    @SerialName("uid")
    val tuid: String,
)
