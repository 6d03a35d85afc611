package sk.o2.radost.db.di

import androidx.sqlite.db.SupportSQLiteDatabase

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import sk.o2.base.EnvironmentConfig
import sk.o2.keyvaluestore.collectLegacyPreferences
import sk.o2.sharedpreferences.SharedPreferencesFactory

internal class AndroidSqlDriverCallback(
    schema: SqlSchema<QueryResult.Value<Unit>>,
    private val environmentConfig: EnvironmentConfig,
    private val sharedPreferencesFactory: SharedPreferencesFactory,
    vararg afterVersion: AfterVersion,
) : AndroidSqliteDriver.Callback(schema, *afterVersion) {

    /**
     * onConfigure runs before onCreate and onUpgrade, so write-ahead logging is on for every open,
     * migrations included.
     */
    override fun onConfigure(db: SupportSQLiteDatabase) {
        db.enableWriteAheadLogging()
    }

    /**
     * The schema links a customer to its user and a subscriber to its customer with ON DELETE
     * CASCADE, which SQLite applies only with foreign keys on. They are turned on once any create or
     * upgrade is done, so the steps' table rebuilds delete nothing.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        db.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        // super.onCreate builds the schema, including keyValue, so the inserts below must follow
        // it.
        super.onCreate(db)

        // Copy legacy shared preferences into the freshly created key-value table
        if (environmentConfig.project == EnvironmentConfig.Project.MOJE_O2 || environmentConfig.project == EnvironmentConfig.Project.RADOST) {
            // onCreate runs only when the database file is new, so this copy happens once and
            // never on upgrades.
            collectLegacyPreferences(sharedPreferencesFactory)
                .forEach { (key, value) ->
                    db.execSQL("INSERT INTO keyValue(key, value) VALUES (?, ?);", arrayOf(key, value))
                }
        }
    }
}
