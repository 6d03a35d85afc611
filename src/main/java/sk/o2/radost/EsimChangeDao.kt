/*
 * Stores and observes per-subscriber eSIM change parameters in a SQLDelight table: a validation
 * token and manual install parameters, both nullable. Readers get a flow that re-emits whenever
 * the queried table changes. Writers replace the subscriber's row as a whole.
 */
package sk.o2.radost

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import o2.esim.db.EsimParamQueries
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.esim.EsimValidationToken
import sk.o2.subscriber.SubscriberId

@Inject
class EsimChangeDao(
  private val queries: EsimParamQueries,
  dispatcherProvider: DispatcherProviderImpl,
) {

  /**
   * Emits null while the subscriber has no row. Each re-run of the query happens on
   * Dispatchers.IO.
   */
  fun observeEsimChangeParams(subscriberId: SubscriberId): Flow<EsimChangeParams?> {
    return queries
      .esimParamBySubscriberId(subscriberId, ::mapper)
      .asFlow()
      .mapToOneOrNull(Dispatchers.IO)
  }

  /** Replaces the subscriber's row: the old one is deleted first, so one row per subscriber stays. */
  fun updateEsimChangeParams(
    subscriberId: SubscriberId,
    validationToken: EsimValidationToken?,
    manualInstallParams: EsimChangeManualInstallParams?,
  ) {
    // Running the delete and the insert in one transaction means listeners are notified after both
    // steps commit, not in between.
    queries.transaction {
      queries.deleteBySubscriberId(subscriberId)
      queries.insert(subscriberId, validationToken, manualInstallParams)
    }
  }
}

private fun mapper(
  esimValidationToken: EsimValidationToken?,
  manualInstallParams: EsimChangeManualInstallParams?,
): EsimChangeParams = EsimChangeParams(esimValidationToken, manualInstallParams)
