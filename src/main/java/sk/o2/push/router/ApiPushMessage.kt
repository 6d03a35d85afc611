/*
 * The backend's push payload as decoded by kotlinx.serialization: only type is required, every
 * other field falls back to null when absent, and requestedAction lands in action. FcmService
 * parses actions and showNotification from text into JSON first.
 */
package sk.o2.push.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A push message's payload as the backend sends it (read by PushMessageMapper). */
@Serializable
class ApiPushMessage(
    val type: String,
    @SerialName("requestedAction") val action: String? = null,
    val rootCauseDate: String? = null,
    val subscriberId: String? = null,
    val subscriberType: String? = null,
    val correlationId: String? = null,
    val status: String? = null,
    val secureOrderNumber: String? = null,
    val sessionId: String? = null,
    val category: String? = null,
    val title: String? = null,
    val body: String? = null,
    val createdAt: String? = null,
    val link: String? = null,
    val actions: List<Action>? = null,
    val showNotification: Boolean? = null,
) {
    /**
     * One entry of actions: the key action becomes id, and url may be absent.
     */
    @Serializable
    class Action(
        @SerialName("action") val id: String,
        val title: String,
        val url: String? = null,
    )
}
