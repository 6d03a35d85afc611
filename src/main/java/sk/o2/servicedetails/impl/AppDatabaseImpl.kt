/*
 * Defines version 8 of the database schema and the code that creates or upgrades it on a given
 * SqlDriver. AppDatabaseImpl passes its driver to TransacterImpl, which provides transaction
 * handling. The nested Schema is what builds the tables on a fresh database or steps an older one
 * forward. Create issues two CREATE TABLE statements. Migrate runs no SQL of its own and only
 * applies the AfterVersion callbacks it is given, in ascending version order.
 */
package sk.o2.servicedetails.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import sk.o2.servicedetails.AppDatabase

/**
 * Transaction support comes from TransacterImpl, which runs against the driver passed in here.
 */
internal class AppDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), AppDatabase {

    class Schema : SqlSchema<QueryResult.Value<Unit>> {
        /**
         * Fixed at 8; create always builds the tables in this version's layout, so a change there
         * needs this number raised.
         */
        override val version: Long get() = 8

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // Rows are keyed by (id, subscriber_id), so the same service id can be stored once per
            // subscriber, and deleting or re-keying a subscriber cascades to its services; "group"
            // is quoted because GROUP is an SQL keyword, and trimMargin strips the leading "|"
            // margins.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE services (
                    |  id BLOB NOT NULL,
                    |  remote_id BLOB NOT NULL,
                    |  name TEXT NOT NULL,
                    |  "group" TEXT NOT NULL,
                    |  type TEXT NOT NULL,
                    |  status TEXT NOT NULL,
                    |  instance_id INTEGER,
                    |  list_priority INTEGER NOT NULL,
                    |  period TEXT NOT NULL,
                    |  allowed_actions TEXT NOT NULL,
                    |  usage_data BLOB,
                    |  aliquot_price REAL,
                    |  list_price_with_vat REAL,
                    |  price_with_vat REAL,
                    |  price_change TEXT,
                    |  recurring_charge_price_with_vat REAL,
                    |  recurring_charge_expiration_timestamp INTEGER,
                    |  reset_price REAL NOT NULL,
                    |  reset_type TEXT NOT NULL,
                    |  reset_fu_size INTEGER NOT NULL,
                    |  reset_id_override BLOB,
                    |  allow_reset_after INTEGER NOT NULL,
                    |  parameters TEXT NOT NULL,
                    |  service_term_ids TEXT NOT NULL,
                    |  activation_url TEXT,
                    |  eligible_for_extra_credit INTEGER NOT NULL,
                    |  extra_credits TEXT,
                    |  selected_options BLOB,
                    |  antiFraudPeriodEndTimestamp INTEGER,
                    |  mutation_state DB_MUTATION_STATE NOT NULL,
                    |  mutation_id_value BLOB,
                    |  mutation_timestamp INTEGER,
                    |  subscriber_id BLOB NOT NULL,
                    |  CONSTRAINT pk PRIMARY KEY (id, subscriber_id),
                    |  CONSTRAINT fk_services_to_subscribers FOREIGN KEY (subscriber_id) REFERENCES subscribers (id) ON DELETE CASCADE ON UPDATE CASCADE
                    |)
                """.trimMargin(),
                parameters = 0,
                binders = null
            )
            // ON CONFLICT REPLACE on the subscriber_id key keeps at most one timestamp per
            // subscriber: inserting a second row for the same subscriber replaces the first
            // instead of failing.
            driver.execute(
                identifier = null,
                sql = "CREATE TABLE services_asset_update_timestamp (subscriber_id BLOB NOT NULL, timestamp INTEGER NOT NULL, PRIMARY KEY (subscriber_id) ON CONFLICT REPLACE, CONSTRAINT fk_services_asset_update_timestamp_to_subscribers FOREIGN KEY (subscriber_id) REFERENCES subscribers (id) ON DELETE CASCADE ON UPDATE CASCADE)",
                parameters = 0,
                binders = null
            )
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> {
            // Starts at the database's current version, so callbacks at or below it are skipped.
            var lastMigratedVersion = oldVersion

            // Example: oldVersion 5 with callbacks at 7, 3 and 6 sorts them to 3, 6, 7; 3 is
            // skipped because 5 < 3 fails, 6 runs and sets the marker to 6, then 7 runs and sets
            // it to 7, which passes the check against 8.
            callbacks.sortedBy { it.afterVersion }.forEach { callback ->
                if (lastMigratedVersion < callback.afterVersion) {
                    callback.block(driver)
                    // Moving the marker also skips any later callback with the same afterVersion,
                    // so duplicates run only once.
                    lastMigratedVersion = callback.afterVersion
                }
            }

            // Throws IllegalStateException if a callback past newVersion ran, but only after its
            // block has already executed.
            check(lastMigratedVersion <= newVersion)
            return QueryResult.Unit
        }
    }
}
