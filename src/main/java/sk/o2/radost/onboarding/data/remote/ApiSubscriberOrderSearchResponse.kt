/*
 * Holds the decoded result of a subscriber order search; hasOpenOrder is the only field that
 * cannot be null.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key orderStatusSimple fills orderStatus.
 */
@Serializable
data class ApiSubscriberOrderSearchResponse(
    val hasOpenOrder: Boolean,
    @SerialName("orderStatusSimple")
    val orderStatus: String?,
    val retailFlow: Boolean?,
    val simSerialNumber: String?,
    val msisdn: String?,
    val openTrialOrder: Boolean?,
)
