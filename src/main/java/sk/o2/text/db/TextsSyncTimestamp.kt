package sk.o2.text.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.net.ETag

/** When the texts were last synced, and the version (eTag) the backend gave them. */
data class TextsSyncTimestamp(
    val syncTimestamp: Long?,
    val eTag: ETag?,
) {
    class Adapter(
        val eTagAdapter: ColumnAdapter<ETag, String>,
    )
}
