/*
 * Binds the fourteen values of one insert to the prepared INSERT statement built by
 * ServiceDetailsQueries.insert. Typed values are encoded through that queries object's
 * detailsAdapter.
 */
package sk.o2.servicedetails.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.servicedetails.ServiceDetails.ProductClass
import sk.o2.servicedetails.ServiceTerm
import sk.o2.servicedetails.ServiceUiCategoryId
import sk.o2.services.ServiceAction
import sk.o2.services.ServiceRemoteId
import sk.o2.url.Url

public class ServiceDetailsInsertBinder(
  public val queries: ServiceDetailsQueries,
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
) : (SqlPreparedStatement) -> Unit {
  /**
   * Parameter indexes 0 to 13 follow the column order of the INSERT text. Reordering either a bind
   * or a column-list entry shifts values into the wrong columns.
   */
  override
  public fun invoke(it: SqlPreparedStatement) {
    val detailsAdapter = queries.detailsAdapter
    it.bindString(0, detailsAdapter.idAdapter.encode(id))
    it.bindString(1, name)
    it.bindString(2, longName)
    // A nullable typed value goes through its adapter only when it is present. A null binds as SQL
    // NULL without calling encode.
    it.bindString(3, resetId?.let { detailsAdapter.resetIdAdapter.encode(it) })
    it.bindString(4, resetAction?.let { detailsAdapter.resetActionAdapter.encode(it) })
    // hasUnlimitedFu is bound as a nullable Boolean, so it keeps three states: true, false or
    // NULL.
    it.bindBoolean(5, hasUnlimitedFu)
    it.bindString(6, serviceTerms?.let { detailsAdapter.serviceTermsAdapter.encode(it) })
    it.bindString(7, googlePlayLink?.let { detailsAdapter.googlePlayLinkAdapter.encode(it) })
    it.bindString(8, productClass?.let { detailsAdapter.productClassAdapter.encode(it) })
    it.bindString(9, additionalActivationText)
    it.bindString(10, additionalDeactivationText)
    it.bindString(11, additionalActiveText)
    it.bindString(12, uiCategoryId?.let { detailsAdapter.uiCategoryIdAdapter.encode(it) })
    it.bindString(13, overridingActivationText)
  }
}
