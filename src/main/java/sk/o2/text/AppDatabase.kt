/*
 * SQLDelight database exposing text and text-sync-timestamp queries, with transactions from
 * Transacter.
 */
package sk.o2.text

import app.cash.sqldelight.Transacter
import sk.o2.text.db.TextsQueries
import sk.o2.text.db.TextsSyncTimestampQueries

interface AppDatabase : Transacter {
    val textsQueries: TextsQueries
    val textsSyncTimestampQueries: TextsSyncTimestampQueries
}
