/*
 * Reads and writes ApiUser as a flat JSON object, mapping each wire key to its property through
 * per-type adapters built once from the supplied Moshi. Reading matches keys by index against a
 * fixed options list and collects the values into nullable locals. It then builds the ApiUser,
 * throwing when a required property was absent or explicitly null. Writing always emits all twelve
 * keys in a fixed order, and subscriber list elements go through whatever adapter Moshi supplies
 * for ApiUser.ApiSubscriber.
 */
package sk.o2.user.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiUser>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * depend on this order; inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BPcuRefNo", "login",
      "subscriberList", "subscriberId", "subscriberType", "msisdn", "BAcuRefNoList", "BAcuRefNo",
      "userScopes", "authenticatedVia", "segment", "consentAllowed")

  /**
   * This one nullable Long adapter serves customerId, defaultSubscriberId, defaultSubscriberMsisdn
   * and defaultInvoiceProfile.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
      "customerId")

  /**
   * This adapter is nullable and is shared by login, subscriberType and segment; authenticatedVia
   * uses the non-null stringAdapter1 so that a null there can be rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "username")

  private val nullableListOfApiSubscriberAdapter: JsonAdapter<List<ApiUser.ApiSubscriber>?> =
      moshi.adapter<List<ApiUser.ApiSubscriber>?>(Types.newParameterizedType(List::class.java,
      ApiUser.ApiSubscriber::class.java), emptySet(), "subscribers")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter<List<Long>?>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "invoiceProfiles")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "userScopes")

  private val stringAdapter1: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "authenticatedVia")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "consentAllowed")

  override fun fromJson(reader: JsonReader): ApiUser {
    reader.beginObject()
    var customerId: Long? = null
    var username: String? = null
    var subscribers: List<ApiUser.ApiSubscriber>? = null
    var defaultSubscriberId: Long? = null
    var defaultSubscriberType: String? = null
    var defaultSubscriberMsisdn: Long? = null
    var invoiceProfiles: List<Long>? = null
    var defaultInvoiceProfile: Long? = null
    var userScopes: List<String>? = null
    var authenticatedVia: String? = null
    var segment: String? = null
    // All locals start null, so after the loop null means the key never appeared or held JSON
    // null; a repeated key simply overwrites the earlier value.
    var consentAllowed: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> customerId = nullableLongAdapter.fromJson(reader)
        1 -> username = stringAdapter.fromJson(reader)
        2 -> subscribers = nullableListOfApiSubscriberAdapter.fromJson(reader)
        3 -> defaultSubscriberId = nullableLongAdapter.fromJson(reader)
        4 -> defaultSubscriberType = stringAdapter.fromJson(reader)
        5 -> defaultSubscriberMsisdn = nullableLongAdapter.fromJson(reader)
        6 -> invoiceProfiles = nullableListOfLongAdapter.fromJson(reader)
        7 -> defaultInvoiceProfile = nullableLongAdapter.fromJson(reader)
        // Required properties fail at once on an explicit JSON null, for example "userScopes":
        // null, through unexpectedNull, instead of waiting until construction.
        8 -> userScopes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userScopes",
            "userScopes", reader)
        9 -> authenticatedVia = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("authenticatedVia",
            "authenticatedVia", reader)
        10 -> segment = stringAdapter.fromJson(reader)
        11 -> consentAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentAllowed",
            "consentAllowed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to keep the reader at the next key; for
          // example, "foo": {"a": 1} is consumed whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional properties pass through as null when absent, but a required one that never appeared
    // throws missingProperty; for example, an object with no "consentAllowed" key fails here even
    // if every other key is present.
    return ApiUser(
        customerId = customerId,
        username = username,
        subscribers = subscribers,
        defaultSubscriberId = defaultSubscriberId,
        defaultSubscriberType = defaultSubscriberType,
        defaultSubscriberMsisdn = defaultSubscriberMsisdn,
        invoiceProfiles = invoiceProfiles,
        defaultInvoiceProfile = defaultInvoiceProfile,
        userScopes = userScopes ?: throw Util.missingProperty("userScopes", "userScopes", reader),
        authenticatedVia = authenticatedVia ?: throw Util.missingProperty("authenticatedVia",
            "authenticatedVia", reader),
        segment = segment,
        consentAllowed = consentAllowed ?: throw Util.missingProperty("consentAllowed",
            "consentAllowed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiUser?) {
    // A null ApiUser is rejected here, so callers that need null output must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in declaration order whatever their values, so null optional fields are
    // still handed to their adapters.
    writer.name("BPcuRefNo")
    nullableLongAdapter.toJson(writer, value.customerId)
    writer.name("login")
    stringAdapter.toJson(writer, value.username)
    writer.name("subscriberList")
    nullableListOfApiSubscriberAdapter.toJson(writer, value.subscribers)
    writer.name("subscriberId")
    nullableLongAdapter.toJson(writer, value.defaultSubscriberId)
    writer.name("subscriberType")
    stringAdapter.toJson(writer, value.defaultSubscriberType)
    writer.name("msisdn")
    nullableLongAdapter.toJson(writer, value.defaultSubscriberMsisdn)
    writer.name("BAcuRefNoList")
    nullableListOfLongAdapter.toJson(writer, value.invoiceProfiles)
    writer.name("BAcuRefNo")
    nullableLongAdapter.toJson(writer, value.defaultInvoiceProfile)
    writer.name("userScopes")
    listOfStringAdapter.toJson(writer, value.userScopes)
    writer.name("authenticatedVia")
    stringAdapter1.toJson(writer, value.authenticatedVia)
    writer.name("segment")
    stringAdapter.toJson(writer, value.segment)
    writer.name("consentAllowed")
    booleanAdapter.toJson(writer, value.consentAllowed)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiUser)"
}
