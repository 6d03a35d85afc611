/*
 * Holds the optional list of approvals found under the JSON key approval.
 */
package sk.o2.complex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiApprovals(
    @Json(name = "approval") val approvals: List<ApiApproval>?
)
