package sk.o2.complex.model

import com.squareup.moshi.JsonClass

/** The subscriber complex: everything the backend knows about one subscriber, in one response. */
@JsonClass(generateAdapter = true)
data class ApiComplex(
    val subscriber: ApiSubscriber,
    val servicesAndUsage: ApiServicesAndUsage,
    val nbos: ApiNbos?,
    val appSlots: List<ApiAppSlots>?,
    val bonusSlots: ApiBonusSlots?,
    val approvals: ApiApprovals?,
)
