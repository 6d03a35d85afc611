/*
 * Serializable credit amount paired with the timestamp it stays valid until.
 */
package sk.o2.services

import kotlinx.serialization.Serializable

@Serializable
data class ServiceExtraCredit(
        val amount: Double,
        val validToTimestamp: Long
)
