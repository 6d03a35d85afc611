/*
 * Serializable SIM record: a required serial number and an optional PUK code.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.Serializable

@Serializable
internal data class Sim(
    val serialNumber: String,
    val pukCode: String?
)
