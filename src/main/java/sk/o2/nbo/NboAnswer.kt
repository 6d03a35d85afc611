/*
 * Serializable answer option pairing an id with a priority and text value.
 */
package sk.o2.nbo

import kotlinx.serialization.Serializable

@Serializable
data class NboAnswer(
        val id: NboAnswerId,
        val priority: Int,
        val value: String
)
