/*
 * Serializable holder for an eSIM's PUK code, decoded from JSON.
 */
package sk.o2.radost

import kotlinx.serialization.Serializable

@Serializable
data class ApiEsimData(val pukCode: String)
