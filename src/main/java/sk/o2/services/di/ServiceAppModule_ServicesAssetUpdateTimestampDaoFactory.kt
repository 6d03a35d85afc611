/*
 * Dagger factory that binds the ServicesAssetUpdateTimestampDao interface to its implementation:
 * each get call wraps the current asset-update-timestamp queries in a new
 * ServicesAssetUpdateTimestampDaoImpl and returns it under the interface type.
 */
package sk.o2.services.di

import dagger.internal.Factory
import sk.o2.radost.db.di.DatabaseModule_ServicesAssetUpdateTimestampQueriesFactory
import sk.o2.services.ServicesAssetUpdateTimestampDao
import sk.o2.services.ServicesAssetUpdateTimestampDaoImpl

public class ServiceAppModule_ServicesAssetUpdateTimestampDaoFactory(
  public val queriesFactory: DatabaseModule_ServicesAssetUpdateTimestampQueriesFactory,
) : Factory<ServicesAssetUpdateTimestampDao> {
  override fun `get`(): ServicesAssetUpdateTimestampDao =
      ServicesAssetUpdateTimestampDaoImpl(queriesFactory.`get`())

  public companion object
}
