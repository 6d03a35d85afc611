package sk.o2.radost.user.dashboard.dialog

import sk.o2.radost.user.payment.DebtId

/**
 * Private to this file; as a data class, equality compares both id and hasDetails.
 */
private data class IdAndHasDetails(
    val id: DebtId,
    val hasDetails: Boolean,
)
