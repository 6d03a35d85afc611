package sk.o2.tariff

import com.squareup.moshi.JsonClass

/**
 * Reads only id and title; both are required.
 */
@JsonClass(generateAdapter = true)
public data class SimplePrefsTariff(
  public val id: String,
  public val title: String,
) : PrefsTariff()
