/*
 * Serializable sealed tariff base; each subclass is encoded polymorphically under its serial name.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.Serializable

@Serializable
internal sealed class Tariff
