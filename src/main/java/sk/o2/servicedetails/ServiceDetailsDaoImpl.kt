/*
 * Reads and writes service details through ServiceDetailsQueries. observeAll turns the select into
 * a flow that emits a new list each time the table is notified, and saveAll runs its write inside
 * a database transaction.
 */
package sk.o2.servicedetails

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.servicedetails.db.ServiceDetailsQueries

/** The details of every service the catalogue describes. */
@Inject
class ServiceDetailsDaoImpl(
    val queries: ServiceDetailsQueries,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * The query runs on the io dispatcher, and each row is mapped through toServiceDetails into a
     * fresh list.
     */
    fun observeAll(): Flow<List<ServiceDetails>> =
        queries.serviceDetails(::toServiceDetails).asFlow().mapToList(dispatcherProvider.io)

    /** Replaces every stored row with [details]. */
    fun saveAll(details: List<ServiceDetails>) {
        // Because the work runs inside queries.transaction, it commits as one unit, and observers
        // of the table re-run once the transaction ends.
        queries.transaction { ServiceTransactionBlock(this@ServiceDetailsDaoImpl, details, 0).invoke(this) }
    }
}

/**
 * Passes its arguments to ServiceDetails by position, so the parameter order must match both the
 * query's column order and that constructor's parameter order.
 */
private fun toServiceDetails(
    id: sk.o2.services.ServiceRemoteId,
    name: String,
    longName: String,
    resetId: sk.o2.services.ServiceRemoteId?,
    resetAction: sk.o2.services.ServiceAction?,
    hasUnlimitedFu: Boolean?,
    serviceTerms: List<ServiceTerm>?,
    googlePlayLink: sk.o2.url.Url?,
    productClass: ServiceDetails.ProductClass?,
    additionalActivationText: String?,
    additionalDeactivationText: String?,
    additionalActiveText: String?,
    uiCategoryId: ServiceUiCategoryId?,
    overridingActivationText: String?,
) = ServiceDetails(
    id, name, longName, resetId, resetAction, hasUnlimitedFu, serviceTerms, googlePlayLink, productClass,
    additionalActivationText, additionalDeactivationText, additionalActiveText, uiCategoryId, overridingActivationText,
)
