/*
 * Converts between JSON objects and ApiServiceParameter values for Moshi, covering five string
 * fields and three boolean flags. fromJson gathers keys in any order into nullable locals and
 * builds the result without requiring any key; toJson writes all eight names back in the same
 * order. The JSON key isVisible maps to the property isVisable in both directions.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiServiceParameterJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiServiceParameter>() {
    /**
     * A name's index here is the branch number in fromJson, from 0 for key to 7 for isVisible.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key",
            "value",
            "type",
            "displayName",
            "validationType",
            "isMandatory",
            "isChangeable",
            "isVisible")

    /**
     * One String adapter serves all five text fields; a JSON null or an absent key leaves a field
     * null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    /**
     * Boxed Boolean adapter shared by isMandatory, isChangeable and isVisible, so a missing flag
     * stays null rather than false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isMandatory")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ApiServiceParameter").append(')') }

    /**
     * Nothing here checks for a missing or null field, so {} yields a parameter with all eight
     * fields null. A repeated key overwrites its earlier value, and an unknown key has its name
     * and then its value skipped.
     */
    override fun fromJson(reader: JsonReader): ApiServiceParameter {
        reader.beginObject()
        var key: String? = null
        var value: String? = null
        var type: String? = null
        var displayName: String? = null
        var validationType: String? = null
        var isMandatory: Boolean? = null
        var isChangeable: Boolean? = null
        var isVisible: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                3 -> displayName = stringAdapter.fromJson(reader)
                4 -> validationType = stringAdapter.fromJson(reader)
                5 -> isMandatory = booleanAdapter.fromJson(reader)
                6 -> isChangeable = booleanAdapter.fromJson(reader)
                7 -> isVisible = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value read under the JSON key isVisible is passed as isVisable.
        return ApiServiceParameter(
                key = key,
                value = value,
                type = type,
                displayName = displayName,
                validationType = validationType,
                isMandatory = isMandatory,
                isChangeable = isChangeable,
                isVisable = isVisible
        )
    }

    /**
     * A null value throws, so wrap the adapter with nullSafe() to write null. Null fields are then
     * emitted or dropped according to the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value: ApiServiceParameter?) {
        if(value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("validationType")
        stringAdapter.toJson(writer, value.validationType)
        writer.name("isMandatory")
        booleanAdapter.toJson(writer, value.isMandatory)
        writer.name("isChangeable")
        booleanAdapter.toJson(writer, value.isChangeable)
        writer.name("isVisible")
        booleanAdapter.toJson(writer, value.isVisable)
        writer.endObject()
    }
}
