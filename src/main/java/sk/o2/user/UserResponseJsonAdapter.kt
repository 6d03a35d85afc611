/*
 * Converts a UserResponse to and from a JSON object whose only recognised key is "userProfile".
 * That key's value is read and written by an ApiUser adapter obtained from the supplied Moshi, and
 * any other key is skipped when reading.
 */
package sk.o2.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import sk.o2.user.remote.ApiUser

class UserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userProfile")

  private val userAdapter: JsonAdapter<ApiUser> = moshi.adapter<ApiUser>(ApiUser::class.java,
      emptySet(), "user")

  override fun fromJson(reader: JsonReader): UserResponse {
    var user: ApiUser? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "userProfile" and -1 for any other key; if "userProfile" appears
      // twice, the last value wins.
      when (reader.selectName(options)) {
        0 -> user = userAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "userProfile" key raises no error and leaves user null.
    return UserResponse(
        user = user
    )
  }

  override fun toJson(writer: JsonWriter, value: UserResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userProfile")
    userAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"
}
