/*
 * Describes the user payload decoded with kotlinx.serialization, including the nested subscriber
 * entries and the customer segment.
 */
package sk.o2.user

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiUser(
	@SerialName("userAccountId")
	@Required
	val id: Long,
	@Required
	val login: String?,
	@Required
	val userScopes: List<String>,
	@Required
	val authenticatedVia: String,
	@Required
	val consentAllowed: Boolean,
	@Required
	val trustedDeviceUuid: String?,

	@SerialName("BPcuRefNo")
	val customerId: Long?,

	val segment: ApiCustomerSegment?,

	@SerialName("subscriberId") val defaultSubscriberId: Long?,
	@SerialName("subscriberType") val defaultSubscriberType: String?,
	@SerialName("msisdn") val defaultSubscriberMsisdn: Long?,
	@SerialName("subscriberList") val subscribers: List<ApiSubscriber>?,
	@SerialName("BAcuRefNo") val defaultInvoiceProfile: Long?,
	@SerialName("BAcuRefNoList") val invoiceProfiles: List<Long>?
) {
	/**
	 * Decoded by constant name, so any segment text other than RESIDENT or BUSINESS makes decoding
	 * fail.
	 */
	@Serializable
	enum class ApiCustomerSegment {
		RESIDENT, BUSINESS
	}

	@Serializable
	data class ApiSubscriber(
		@SerialName("subscriberId") val id: Long,
		@SerialName("subscriberType") val type: String,
		val msisdn: Long)
}
