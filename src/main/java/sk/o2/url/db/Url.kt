package sk.o2.url.db

import app.cash.sqldelight.ColumnAdapter

/** A url row: the address the backend's catalogue gives under [key]. */
data class Url(
    val key: String,
    val value: sk.o2.url.Url,
) {
    class Adapter(
        val valueAdapter: ColumnAdapter<sk.o2.url.Url, String>,
    )
}
