package sk.o2.services.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the server says an action on a service would do, before it is done. */
@Serializable
data class ServiceActionTestResponse(
    val result: ApiServiceActionTestResult,
)

@Serializable
data class ApiServiceActionTestResult(
    @SerialName("service") val affectedServices: List<ApiAffectedService>? = null,
    val validationToken: String,
)

@Serializable
data class ApiAffectedService(
    val productId: String,
    val productName: String,
    val serviceGroup: String? = null,
    val action: String,
)
