package sk.o2.complex.model

import com.squareup.moshi.JsonClass

/** The line's yearly payment: its prepaid periods, those left, and its state (NotPaid, Paid, PendingProlong, Pending). */
@JsonClass(generateAdapter = true)
data class ApiAnnualPayment(
    val remainingPrePaidCycles: Int,
    val prePaidCycles: Int,
    val state: String,
)
