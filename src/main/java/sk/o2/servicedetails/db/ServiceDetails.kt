/*
 * Holds one serviceDetails row in typed form, plus an Adapter that bundles the converters between
 * those types and stored strings. ServiceDetailsQueries hands its single Adapter both to the
 * insert binder, which encodes, and to the select mapper, which decodes.
 */
package sk.o2.servicedetails.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.servicedetails.ServiceDetails.ProductClass
import sk.o2.servicedetails.ServiceTerm
import sk.o2.servicedetails.ServiceUiCategoryId
import sk.o2.services.ServiceAction
import sk.o2.services.ServiceRemoteId
import sk.o2.url.Url

public data class ServiceDetails(
  public val id: ServiceRemoteId,
  public val name: String,
  public val longName: String,
  public val resetId: ServiceRemoteId?,
  public val resetAction: ServiceAction?,
  public val hasUnlimitedFu: Boolean?,
  public val serviceTerms: List<ServiceTerm>?,
  public val googlePlayLink: Url?,
  public val productClass: ProductClass?,
  public val additionalActivationText: String?,
  public val additionalDeactivationText: String?,
  public val additionalActiveText: String?,
  public val uiCategoryId: ServiceUiCategoryId?,
  public val overridingActivationText: String?,
) {
  /**
   * Only the seven columns that are neither String nor Boolean get an adapter, and each one maps
   * its type to a String column. For nullable columns, the adapter is reached only when the value
   * is non-null.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<ServiceRemoteId, String>,
    public val resetIdAdapter: ColumnAdapter<ServiceRemoteId, String>,
    public val resetActionAdapter: ColumnAdapter<ServiceAction, String>,
    public val serviceTermsAdapter: ColumnAdapter<List<ServiceTerm>, String>,
    public val googlePlayLinkAdapter: ColumnAdapter<Url, String>,
    public val productClassAdapter: ColumnAdapter<ProductClass, String>,
    public val uiCategoryIdAdapter: ColumnAdapter<ServiceUiCategoryId, String>,
  )
}
