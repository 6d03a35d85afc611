package sk.o2.radost.user.dashboard.dialog

import sk.o2.radost.user.payment.DebtId

/**
 * Internal; as a data class, equality compares both id and hasDetails.
 */
internal data class IdAndHasDetails(
    val id: DebtId,
    val hasDetails: Boolean,
)
