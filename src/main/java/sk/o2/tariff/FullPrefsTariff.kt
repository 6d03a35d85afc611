/*
 * Holds the full form of a tariff, with eight required properties. As a PrefsTariff subtype it is
 * read and written under the label "full".
 */
package sk.o2.tariff

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FullPrefsTariff(
  public val id: String,
  public val title: String,
  public val color: String,
  public val price: Double,
  public val period: Int,
  public val dataQuantity: String,
  public val voiceQuantity: String,
  public val euRoamingAllowance: String,
) : PrefsTariff()
