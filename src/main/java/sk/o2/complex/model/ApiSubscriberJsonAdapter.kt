/*
 * Converts the subscriber JSON object to and from ApiSubscriber, using per-type delegate adapters
 * that are built once from the Moshi instance. fromJson walks the object's keys in any order and
 * stores each value in a local variable. Only after the whole object is read does it check the
 * required values and build the result in one constructor call. toJson writes the same eighteen
 * keys in a fixed order, reusing the same delegates. The key list in options and the numbered
 * branches in fromJson must stay aligned.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * @see ApiSubscriber
 */
internal class ApiSubscriberJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSubscriber>() {
  /**
   * selectName returns the position of a matched key in this list, so subscriberId is 0 and
   * assetLastUpdatedAt is 17. The numbered when branches in fromJson depend on these positions, so
   * inserting or reordering a name means renumbering every branch after it.
   */
  private val options = JsonReader.Options.of(
    "subscriberId", "subscriberType", "msisdn", "tariffs", "status", "BACuRefNo", "BAName", "BPFirstName", "email",
    "selfServiceManagement", "eligibleForApp", "hasMoreSubscribers", "settings", "isChangedTariffInCurrentBc",
    "startOfBC", "daysTillEndOfBC", "activationDate", "assetLastUpdatedAt"
  )
  /**
   * Shared by subscriberId and msisdn, which are both required, so a JSON null for either is
   * rejected instead of being stored.
   */
  private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
  /**
   * Reads subscriberType, status and hasMoreSubscribers, each of which is a required non-null
   * string.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")
  /**
   * Built from a parameterized List<ApiTariff> type so that Moshi resolves the element adapter for
   * ApiTariff and applies it to each array item.
   */
  private val tariffListAdapter = moshi.adapter<List<ApiTariff>>(
    Types.newParameterizedType(List::class.java, ApiTariff::class.java), emptySet(), "tariffs")
  /**
   * The boxed java.lang.Long type lets a JSON null come back as null, unlike longAdapter. It is
   * shared by BACuRefNo and daysTillEndOfBC.
   */
  private val nullableLongAdapter = moshi.adapter<Long?>(java.lang.Long::class.java, emptySet(), "BACuRefNo")
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "BAName")
  private val emailAdapter = moshi.adapter<Email?>(Email::class.java, emptySet(), "email")
  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "selfServiceManagement")
  private val subscriberSettingsAdapter = moshi.adapter<ApiSubscriberSettings?>(ApiSubscriberSettings::class.java, emptySet(), "settings")
  /**
   * The boxed Boolean type lets isChangedTariffInCurrentBc be null, while booleanAdapter serves
   * the two required flags.
   */
  private val nullableBooleanAdapter = moshi.adapter<Boolean?>(java.lang.Boolean::class.java, emptySet(), "isChangedTariffInCurrentBc")
  override fun toString(): String = "GeneratedJsonAdapter(${"ApiSubscriber"})"
  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value, and for the
   * nullable fields a later JSON null also clears it.
   */
  override fun fromJson(reader: JsonReader): ApiSubscriber {
    var id: Long? = null
    var type: String? = null
    var msisdn: Long? = null
    var tariffs: List<ApiTariff>? = null
    var status: String? = null
    var baCuRefNo: Long? = null
    var baName: String? = null
    var bpFirstName: String? = null
    var email: Email? = null
    var eligibleForApp: Boolean? = null
    var selfServiceManagement: Boolean? = null
    var hasMoreSubscribers: String? = null
    var settings: ApiSubscriberSettings? = null
    var isChangedTariffInCurrentBc: Boolean? = null
    var startOfBC: String? = null
    var daysTillEndOfBC: Long? = null
    var activationDate: String? = null
    var assetLastUpdatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Index 0 is the JSON key subscriberId, stored as id. unexpectedNull names both the
          // property and the JSON key in its error.
          id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "subscriberId", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "subscriberType", reader)
        }
        2 -> {
          msisdn = longAdapter.fromJson(reader) ?: throw unexpectedNull("msisdn", "msisdn", reader)
        }
        3 -> {
          // There is no null check, so a null or absent tariffs value reaches the constructor as
          // null.
          tariffs = tariffListAdapter.fromJson(reader)
        }
        4 -> {
          status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
        }
        5 -> {
          baCuRefNo = nullableLongAdapter.fromJson(reader)
        }
        6 -> {
          baName = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          bpFirstName = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          email = emailAdapter.fromJson(reader)
        }
        9 -> {
          selfServiceManagement = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("selfServiceManagement", "selfServiceManagement", reader)
        }
        10 -> {
          eligibleForApp = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("eligibleForApp", "eligibleForApp", reader)
        }
        11 -> {
          // hasMoreSubscribers is required and is kept as text, not as a boolean.
          hasMoreSubscribers = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("hasMoreSubscribers", "hasMoreSubscribers", reader)
        }
        12 -> {
          settings = subscriberSettingsAdapter.fromJson(reader)
        }
        13 -> {
          isChangedTariffInCurrentBc = nullableBooleanAdapter.fromJson(reader)
        }
        14 -> {
          startOfBC = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          daysTillEndOfBC = nullableLongAdapter.fromJson(reader)
        }
        16 -> {
          activationDate = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          assetLastUpdatedAt = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the unmatched key and its whole value, including any nested object or array, so
          // extra fields from the server do not fail parsing.
          reader.skipValue()
        }
      }
    }
    // endObject runs before any required-value check, so a missing key is reported only after the
    // full object has been consumed.
    reader.endObject()
    // Arguments follow the constructor order, which puts selfServiceManagement before
    // eligibleForApp. id, type, msisdn, status, selfServiceManagement, eligibleForApp and
    // hasMoreSubscribers throw via missingProperty when absent, and the rest may be null. For
    // example, an object with only subscriberId 5 and subscriberType passes the first two checks
    // and fails on msisdn.
    return ApiSubscriber(id ?: throw missingProperty("id", "subscriberId", reader), type ?: throw missingProperty("type",
      "subscriberType", reader), msisdn ?: throw missingProperty("msisdn", "msisdn", reader), tariffs, status ?: throw
      missingProperty("status", "status", reader), baCuRefNo, baName, bpFirstName, email, selfServiceManagement ?:
      throw missingProperty("selfServiceManagement", "selfServiceManagement", reader), eligibleForApp ?: throw
      missingProperty("eligibleForApp", "eligibleForApp", reader), hasMoreSubscribers ?: throw missingProperty
      ("hasMoreSubscribers", "hasMoreSubscribers", reader), settings, isChangedTariffInCurrentBc, startOfBC,
      daysTillEndOfBC, activationDate, assetLastUpdatedAt)
  }

  /**
   * A null subscriber throws NullPointerException, so writing nullable values needs nullSafe() on
   * this adapter. Key names and casing mirror options, so output read back by fromJson maps to the
   * same fields.
   */
  override fun toJson(writer: JsonWriter, value_: ApiSubscriber?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriberId")
    longAdapter.toJson(writer, value_.id)
    writer.name("subscriberType")
    stringAdapter.toJson(writer, value_.type)
    writer.name("msisdn")
    longAdapter.toJson(writer, value_.msisdn)
    writer.name("tariffs")
    tariffListAdapter.toJson(writer, value_.tariffs)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("BACuRefNo")
    nullableLongAdapter.toJson(writer, value_.BACuRefNo)
    writer.name("BAName")
    nullableStringAdapter.toJson(writer, value_.BAName)
    writer.name("BPFirstName")
    nullableStringAdapter.toJson(writer, value_.bpFirstName)
    writer.name("email")
    emailAdapter.toJson(writer, value_.email)
    writer.name("selfServiceManagement")
    booleanAdapter.toJson(writer, value_.selfServiceManagement)
    writer.name("eligibleForApp")
    booleanAdapter.toJson(writer, value_.eligibleForApp)
    writer.name("hasMoreSubscribers")
    stringAdapter.toJson(writer, value_.hasMoreSubscribers)
    writer.name("settings")
    subscriberSettingsAdapter.toJson(writer, value_.settings)
    writer.name("isChangedTariffInCurrentBc")
    nullableBooleanAdapter.toJson(writer, value_.isChangedTariffInCurrentBc)
    writer.name("startOfBC")
    nullableStringAdapter.toJson(writer, value_.startOfBC)
    writer.name("daysTillEndOfBC")
    nullableLongAdapter.toJson(writer, value_.daysTillEndOfBC)
    writer.name("activationDate")
    nullableStringAdapter.toJson(writer, value_.activationDate)
    writer.name("assetLastUpdatedAt")
    nullableStringAdapter.toJson(writer, value_.assetLastUpdatedAt)
    writer.endObject()
  }
}
