/*
 * Holds one tariff row as an immutable value whose fields follow the tariff table's column order;
 * the nested Adapter carries the column adapters that convert ids and annual-payment JSON to and
 * from stored strings.
 */
package sk.o2.radost.tariff.db

import sk.o2.radost.tariff.AnnualPayment
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.tariff.TariffId

public data class Tariff(
  public val id: TariffId,
  public val title: String,
  public val color: String,
  public val price: Double,
  public val period: Int,
  public val dataQuantity: String,
  public val voiceQuantity: String?,
  public val euRoamingAllowance: String,
  public val overUsageUnitPrice: Double?,
  public val annualPayment: AnnualPayment?,
) {
  public class Adapter(
    public val idAdapter: IdColumnAdapter<TariffId>,
    public val jsonAdapter: JsonColumnAdapter<AnnualPayment>,
  )
}
