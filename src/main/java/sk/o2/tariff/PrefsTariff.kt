/*
 * Sealed base for the tariff forms, read and written by PrefsTariffJsonAdapter through a "type"
 * label.
 */
package sk.o2.tariff

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class PrefsTariff
