package sk.o2.text.db

import app.cash.sqldelight.ColumnAdapter

/** The texts row: the backend's UI texts, resource name to text, stored as one JSON object. */
data class Texts(
    val texts: Map<String, String>,
) {
    class Adapter(
        val imagesAdapter: ColumnAdapter<Map<String, String>, String>,
    )
}
