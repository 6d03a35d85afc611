/*
 * Implements the product-catalogue AppDatabase over a TransacterImpl bound to the given SqlDriver.
 * The queries property returns AppDatabase's own default getter, not a field. The nested Schema
 * forwards version, create and migrate to AppDatabase.Schema.
 */
package sk.o2.productcatalogue.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import sk.o2.productcatalogue.AppDatabase
import sk.o2.productcatalogue.db.ProductCatalogueSyncTimestampQueries

internal class AppDatabaseImpl protected constructor(driver: SqlDriver) : TransacterImpl(driver), AppDatabase {
   public override val productCatalogueSyncTimestampQueries: ProductCatalogueSyncTimestampQueries
      get() {
         // super<AppDatabase> selects the interface's implementation explicitly, because the class
         // inherits from both TransacterImpl and AppDatabase.
         return super<AppDatabase>.productCatalogueSyncTimestampQueries
      }


   /**
    * Every member forwards to AppDatabase.Schema, so version and DDL stay defined in one place.
    */
   public class Schema : SqlSchema<QueryResult.Value<Unit>> {
      public override val version: Long
         get() {
            return AppDatabase.Schema.version
         }


      public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
         return AppDatabase.Schema.create(driver)
      }

      public override fun migrate(
         driver: SqlDriver,
         oldVersion: Long,
         newVersion: Long,
         vararg callbacks: AfterVersion
      ): QueryResult.Value<Unit> {
         // The callbacks array is spread again so each AfterVersion reaches the target's vararg
         // unchanged.
         return AppDatabase.Schema.migrate(driver, oldVersion, newVersion, *callbacks)
      }
   }
}
