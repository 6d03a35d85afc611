/*
 * Converts ApiPushMessage to and from a JSON object with fourteen keys, where only type is
 * required and every other field may be absent or null. The delegate adapters for String, boxed
 * Long, boxed Boolean and a List of ApiPushMessage.Action come from the Moshi instance passed in.
 * The list adapter relies on whatever adapter that Moshi resolves for Action. fromJson fills one
 * local per key in any order, skips unknown keys and constructs the message after the object
 * closes. toJson writes every key in the order of options, and the writer's serializeNulls setting
 * decides whether null optional values are kept as JSON null.
 */
package sk.o2.push.router

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiPushMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiPushMessage>() {
    /**
     * The position in this list is the index selectName returns, and it must stay aligned with
     * branches 0 to 13; for example, "actions" is 12 and "showNotification" is 13. A new key needs
     * both an entry here and a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "requestedAction",
            "rootCauseDate", "subscriberId", "subscriberType", "correlationId", "status",
            "category", "title", "body", "createdAt", "image", "actions", "showNotification")

    /**
     * Both this and stringAdapter resolve a String adapter. They differ only in declared
     * nullability, which lets branch 0 throw on null while the other branches accept it.
     */
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "requestedAction")

    /**
     * The boxed Long class (javaObjectType) is used, so a JSON null for subscriberId reads as
     * Kotlin null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "subscriberId")

    /**
     * The parameterized List<Action> type makes Moshi build a collection adapter, which reads a
     * JSON array element by element with the Action adapter.
     */
    private val actionsAdapter: JsonAdapter<List<ApiPushMessage.Action>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiPushMessage.Action::class.java),
                    emptySet(), "actions")

    /**
     * The boxed Boolean leaves showNotification with three states: null, true or false.
     */
    private val showNotificationAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showNotification")

    override fun fromJson(reader: JsonReader): ApiPushMessage {
        var type: String? = null
        var requestedAction: String? = null
        var rootCauseDate: String? = null
        var subscriberId: Long? = null
        var subscriberType: String? = null
        var correlationId: String? = null
        var status: String? = null
        var category: String? = null
        var title: String? = null
        var body: String? = null
        var createdAt: String? = null
        var image: String? = null
        var actions: List<ApiPushMessage.Action>? = null
        var showNotification: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // type is the only field here that rejects an explicit JSON null.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                1 -> {
                    // Optional fields take whatever the adapter returns, including null. A
                    // repeated key overwrites the earlier value.
                    requestedAction = stringAdapter.fromJson(reader)
                }
                2 -> {
                    rootCauseDate = stringAdapter.fromJson(reader)
                }
                3 -> {
                    subscriberId = longAdapter.fromJson(reader)
                }
                4 -> {
                    subscriberType = stringAdapter.fromJson(reader)
                }
                5 -> {
                    correlationId = stringAdapter.fromJson(reader)
                }
                6 -> {
                    status = stringAdapter.fromJson(reader)
                }
                7 -> {
                    category = stringAdapter.fromJson(reader)
                }
                8 -> {
                    title = stringAdapter.fromJson(reader)
                }
                9 -> {
                    body = stringAdapter.fromJson(reader)
                }
                10 -> {
                    createdAt = stringAdapter.fromJson(reader)
                }
                11 -> {
                    image = stringAdapter.fromJson(reader)
                }
                12 -> {
                    // A null or absent actions array stays null rather than becoming an empty
                    // list.
                    actions = actionsAdapter.fromJson(reader)
                }
                13 -> {
                    showNotification = showNotificationAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only type is checked for absence; for example, the input {"type":"x"} yields a message
        // with every other field null.
        return ApiPushMessage(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                requestedAction = requestedAction,
                rootCauseDate = rootCauseDate,
                subscriberId = subscriberId,
                subscriberType = subscriberType,
                correlationId = correlationId,
                status = status,
                category = category,
                title = title,
                body = body,
                createdAt = createdAt,
                image = image,
                actions = actions,
                showNotification = showNotification
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPushMessage?) {
        // Null input is rejected; a caller that needs to write null wraps this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("requestedAction")
        stringAdapter.toJson(writer, value.requestedAction)
        writer.name("rootCauseDate")
        stringAdapter.toJson(writer, value.rootCauseDate)
        writer.name("subscriberId")
        longAdapter.toJson(writer, value.subscriberId)
        writer.name("subscriberType")
        stringAdapter.toJson(writer, value.subscriberType)
        writer.name("correlationId")
        stringAdapter.toJson(writer, value.correlationId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("showNotification")
        showNotificationAdapter.toJson(writer, value.showNotification)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiPushMessage)"
}
