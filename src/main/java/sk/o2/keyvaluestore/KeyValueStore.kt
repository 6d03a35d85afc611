package sk.o2.keyvaluestore

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer

interface KeyValueStore {

  fun putString(key: String, value: String)

  fun getString(key: String): String?

  fun putBoolean(key: String, value: Boolean)

  /**
   * The value comes before the key here, unlike the other put methods.
   */
  fun putLong(value: Long, key: String)

  /**
   * Returns a non-null Long, unlike getString.
   */
  fun getLong(key: String): Long

  fun <T> putObject(key: String, value: T, serializer: KSerializer<T>)

  /**
   * Returns null when nothing is stored under the key.
   */
  fun <T> getObject(key: String, serializer: KSerializer<T>): T?

  fun remove(key: String)

  /** Observes the string value stored under the given key. */
  fun observeString(key: String): Flow<String?>

  /** Observes the Boolean stored under the given key (by [putBoolean]); null when none is. */
  fun observeBoolean(key: String): Flow<Boolean?>

  /** Observes the object value stored under the given key. */
  fun <T> observeObject(key: String, serializer: KSerializer<T>): Flow<T?>
}
