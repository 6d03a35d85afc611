/*
 * Calls the backend's subscriber approvals endpoints. The GET maps each ApiApprovalItem to an
 * Approval, and the PUT sends one Approval back as an ApiApprovalItem. Channels travel as Channel
 * enum names both ways, so what update sends is what approvals parses. Bound in the user scope,
 * and uses that scope's HttpClient.
 */
package sk.o2.approvals.remote

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable
import sk.o2.approvals.Approval
import sk.o2.approvals.ApprovalGroupId
import sk.o2.approvals.ApprovalId
import sk.o2.approvals.Channel
import sk.o2.base.di.UserScope
import sk.o2.net.validateBody
import sk.o2.subscriber.SubscriberId

/** The subscriber's consents on the backend. */
interface ApprovalsApiClient {
    suspend fun approvals(subscriberId: SubscriberId): List<Approval>

    suspend fun update(subscriberId: SubscriberId, approval: Approval)
}

/**
 * A response without the approval field reads as an empty list.
 */
@Serializable
class ApiApprovalsResponse(val approval: List<ApiApprovalItem> = emptyList())

/**
 * Every field except name may be missing from a response.
 */
@Serializable
class ApiApprovalItem(
    val name: String,
    val approved: Boolean? = null,
    val approvalCheckboxName: String? = null,
    val communicationChannels: List<String>? = null,
    val groupId: String? = null,
)

@ContributesBinding(UserScope::class)
@Inject
class ApprovalsApiClientImpl(
    @ForScope(UserScope::class) private val httpClient: HttpClient,
) : ApprovalsApiClient {
    /**
     * A channel name that matches no Channel entry exactly is dropped, and a missing approved
     * reads as false. An item with only a name therefore becomes an unapproved consent with no
     * channels.
     */
    override suspend fun approvals(subscriberId: SubscriberId): List<Approval> =
        httpClient.get("api/subscriber/1.0.0/${subscriberId.value}/approvals")
            .validateBody<ApiApprovalsResponse>()
            .approval
            .map { item ->
                Approval(
                    id = ApprovalId(item.name),
                    checkBoxName = item.approvalCheckboxName,
                    channels = item.communicationChannels.orEmpty().mapNotNull { name -> Channel.entries.firstOrNull { it.name == name } },
                    isApproved = item.approved ?: false,
                    groupId = item.groupId?.let(::ApprovalGroupId),
                )
            }

    override suspend fun update(subscriberId: SubscriberId, approval: Approval) {
        httpClient.put("api/subscriber/1.0.0/${subscriberId.value}/approvals/${approval.id.value}") {
            contentType(ContentType.Application.Json)
            // Sends the whole consent, including checkbox name and group, not only the changed
            // flags. An empty channel list is sent as an empty array.
            setBody(
                ApiApprovalItem(
                    name = approval.id.value,
                    approved = approval.isApproved,
                    approvalCheckboxName = approval.checkBoxName,
                    communicationChannels = approval.channels.map { it.name },
                    groupId = approval.groupId?.value,
                ),
            )
        }.validateBody<Unit>()
    }
}
