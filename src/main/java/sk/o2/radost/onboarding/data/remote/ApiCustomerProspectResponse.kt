/*
 * Customer lookup result from the onboarding API, where every field except hasUsedRadostTrial is
 * nullable. The BP-prefixed properties map to capitalized JSON keys through SerialName, so
 * renaming the properties leaves the wire format unchanged.
 */
package sk.o2.radost.onboarding.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCustomerProspectResponse(
    val isActiveCustomer: Boolean?,
    val isProspect: Boolean?,
    val hasUsedRadostTrial: Boolean,
    val firstName: String?,
    val lastName: String?,
    @SerialName("BPCuRefNo") val bpCuRefNo: String?,
    val isResidential: Boolean?,
    val idCardNumber: String?,
    val address: ApiAddress?,
    @SerialName("BPEmail") val bpEmail: String?,
    @SerialName("BPEmailVerificationStatus") val bpEmailVerificationStatus: String?,
)
