/*
 * Identifies a physical SIM card by its serial number and PUK code.
 */
package sk.o2.radost.onboarding.data

data class Sim(
    val serialNumber: String,
    val pukCode: String,
)
