/*
 * Serializable usage figures for a service in Fu amounts: utilized, remaining, rolled-over and
 * total, plus EU totals, optional bonus amounts, an optional validity end and a reset count.
 */
package sk.o2.services

import kotlinx.serialization.Serializable

@Serializable
data class ServiceUsage(
    val utilizedFu: Long,
    val remainingFu: Long,
    val initialRolledoverFu: Long,
    val rolledOverFu: Long,
    val totalFu: Long,
    val utilizedEuFu: Long,
    val remainingEuFu: Long,
    val totalEuFu: Long,
    val totalBonusFu: Long?,
    val remainingBonusFu: Long?,
    val validToTimestamp: Long?,
    val resetCount: Int,
)
