/*
 * Keeps the app version and the batch name last seen under two fixed keys of the key-value store;
 * renaming a key loses whatever was saved under the old one.
 */
package sk.o2.stories

import sk.o2.keyvaluestore.KeyValueStore

class StoriesDaoImpl(private val keyValueStore: KeyValueStore) : StoriesDao {
    override fun readLong(): Long = keyValueStore.getLong(KEY_SEEN_VERSION)

    override fun saveLong(value: Long) = keyValueStore.putLong(value, KEY_SEEN_VERSION)

    override fun readString(): String? = keyValueStore.getString(KEY_SEEN_BATCH)

    override fun saveString(value: String) = keyValueStore.putString(KEY_SEEN_BATCH, value)

    private companion object {
        const val KEY_SEEN_VERSION = "stories_seen_version"
        const val KEY_SEEN_BATCH = "stories_seen_batch"
    }
}
