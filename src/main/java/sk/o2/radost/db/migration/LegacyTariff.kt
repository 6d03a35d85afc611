/*
 * Sealed root whose subclass is chosen by serial name when decoding.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.Serializable

@Serializable
sealed class LegacyTariff
