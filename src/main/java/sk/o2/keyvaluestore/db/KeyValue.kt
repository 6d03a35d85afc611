package sk.o2.keyvaluestore.db

/** A keyValue row. */
data class KeyValue(
    val key: String,
    val value: String,
)
