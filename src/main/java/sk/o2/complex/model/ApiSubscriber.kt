/*
 * The subscriber part of the complex: id, type, number, status, tariffs, email, settings, app
 * eligibility, self-service flag and optional dates. hasMoreSubscribers is read as a String, and
 * the JSON keys equal the property names, including BACuRefNo and BAName.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSubscriber(
    val id: Long,
    val type: String,
    val msisdn: Long,
    val tariffs: List<ApiTariff>?,
    val status: String,
    val BACuRefNo: Long?,
    val BAName: String?,
    val bpFirstName: String?,
    val email: Email?,
    val selfServiceManagement: Boolean,
    val eligibleForApp: Boolean,
    val hasMoreSubscribers: String,
    val settings: ApiSubscriberSettings?,
    val isChangedTariffInCurrentBc: Boolean?,
    val startOfBC: String?,
    val daysTillEndOfBC: Long?,
    val activationDate: String?,
    val assetLastUpdatedAt: String?,
)
