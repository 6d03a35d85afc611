/*
 * Injected holder of a dispatcher provider and the text and sync-timestamp queries, all exposed as
 * public properties.
 */
package sk.o2.text

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.text.db.TextsQueries
import sk.o2.text.db.TextsSyncTimestampQueries

@Inject
class TextsDao(
        val dispatcherProvider: DispatcherProvider,
        val textsQueries: TextsQueries,
        val textsSyncTimestampQueries: TextsSyncTimestampQueries)
