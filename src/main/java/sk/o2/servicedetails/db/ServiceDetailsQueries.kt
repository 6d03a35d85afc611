/*
 * Runs the serviceDetails table's statements over a SqlDriver and turns its rows into typed
 * values. Both writes execute through the driver and then notify queries watching the table name
 * serviceDetails. The select Query registers under that same name, so a live serviceDetails()
 * query reruns after each delete or insert. Reads decode each column with detailsAdapter,
 * mirroring the encoding done by ServiceDetailsInsertBinder. As a TransacterImpl, it also lets
 * callers group deleteAll and insert calls into one transaction, as ServiceTransactionBlock does.
 */
package sk.o2.servicedetails.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.servicedetails.ServiceDetails.ProductClass
import sk.o2.servicedetails.ServiceTerm
import sk.o2.servicedetails.ServiceUiCategoryId
import sk.o2.services.ServiceAction
import sk.o2.services.ServiceRemoteId
import sk.o2.url.Url

public class ServiceDetailsQueries(
  driver: SqlDriver,
  public val detailsAdapter: ServiceDetails.Adapter,
) : TransacterImpl(driver) {
  /**
   * Clears every row. Callers that replace the table run it first, before inserting the new rows.
   */
  public fun deleteAll() {
    // The integer is the identifier the driver uses to cache the prepared statement, and 0 says
    // the SQL takes no parameters.
    driver.execute(-456715816, "DELETE FROM serviceDetails", 0)
    notifyQueries(-456715816) { emit -> emit("serviceDetails") }
  }

  public fun insert(
    id: ServiceRemoteId,
    name: String,
    longName: String,
    resetId: ServiceRemoteId?,
    resetAction: ServiceAction?,
    hasUnlimitedFu: Boolean?,
    serviceTerms: List<ServiceTerm>?,
    googlePlayLink: Url?,
    productClass: ProductClass?,
    additionalActivationText: String?,
    additionalDeactivationText: String?,
    additionalActiveText: String?,
    uiCategoryId: ServiceUiCategoryId?,
    overridingActivationText: String?,
  ) {
    // Fourteen placeholders are declared to match the fourteen binds made by
    // ServiceDetailsInsertBinder.
    driver.execute(
      1034201634,
      "INSERT INTO serviceDetails(id, name, longName, resetId, resetAction, hasUnlimitedFu, serviceTerms, googlePlayLink, productClass, additionalActivationText, additionalDeactivationText, additionalActiveText, uiCategoryId, overridingActivationText) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
      14,
      ServiceDetailsInsertBinder(
        this,
        id,
        name,
        longName,
        resetId,
        resetAction,
        hasUnlimitedFu,
        serviceTerms,
        googlePlayLink,
        productClass,
        additionalActivationText,
        additionalDeactivationText,
        additionalActiveText,
        uiCategoryId,
        overridingActivationText,
      ),
    )
    // Each insert sends its own notification under the serviceDetails name, after the row has been
    // written.
    notifyQueries(1034201634) { emit -> emit("serviceDetails") }
  }

  /** Every stored row of serviceDetails. */
  public fun <T : Any> serviceDetails(
    mapper: (
      id: ServiceRemoteId,
      name: String,
      longName: String,
      resetId: ServiceRemoteId?,
      resetAction: ServiceAction?,
      hasUnlimitedFu: Boolean?,
      serviceTerms: List<ServiceTerm>?,
      googlePlayLink: Url?,
      productClass: ProductClass?,
      additionalActivationText: String?,
      additionalDeactivationText: String?,
      additionalActiveText: String?,
      uiCategoryId: ServiceUiCategoryId?,
      overridingActivationText: String?,
    ) -> T,
  ): Query<T> = Query(
    -1010683006,
    arrayOf("serviceDetails"),
    driver,
    "ServiceDetails.sq",
    "serviceDetails",
    "SELECT id, name, longName, resetId, resetAction, hasUnlimitedFu, serviceTerms, googlePlayLink, productClass, additionalActivationText, additionalDeactivationText, additionalActiveText, uiCategoryId, overridingActivationText FROM serviceDetails",
  ) { cursor ->
    mapper(
      detailsAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)?.let { detailsAdapter.resetIdAdapter.decode(it) },
      cursor.getString(4)?.let { detailsAdapter.resetActionAdapter.decode(it) },
      cursor.getBoolean(5),
      cursor.getString(6)?.let { detailsAdapter.serviceTermsAdapter.decode(it) },
      cursor.getString(7)?.let { detailsAdapter.googlePlayLinkAdapter.decode(it) },
      cursor.getString(8)?.let { detailsAdapter.productClassAdapter.decode(it) },
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12)?.let { detailsAdapter.uiCategoryIdAdapter.decode(it) },
      cursor.getString(13),
    )
  }

  /**
   * Uses the private constructor reference below as the mapper, so each row becomes a
   * ServiceDetails. The mapper reads id, name and longName with a non-null assertion, so a NULL in
   * any of them throws when that row is mapped.
   */
  public fun serviceDetails(): Query<ServiceDetails> = serviceDetails(serviceDetails)

  public inner class ExistingServiceIdsQuery<out T : Any>(
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = throw NullPointerException()

    override fun addListener(listener: Query.Listener): Unit = throw NullPointerException()

    override fun removeListener(listener: Query.Listener): Unit = throw NullPointerException()

    override fun toString(): String = "ServiceDetails.sq:existingServiceIds"
  }
}

/**
 * Its parameter order matches the mapper's column order, 0 to 13, so each decoded column lands in
 * the ServiceDetails property of the same name.
 */
private val serviceDetails: (
  ServiceRemoteId,
  String,
  String,
  ServiceRemoteId?,
  ServiceAction?,
  Boolean?,
  List<ServiceTerm>?,
  Url?,
  ProductClass?,
  String?,
  String?,
  String?,
  ServiceUiCategoryId?,
  String?,
) -> ServiceDetails
  get() = ::ServiceDetails
