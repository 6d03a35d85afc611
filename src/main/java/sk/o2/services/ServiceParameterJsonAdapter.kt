/*
 * Converts a ServiceParameter to and from JSON with nine named members. Only key and value are
 * required; the three flags may be absent, and in that case the class's own defaults must apply.
 * fromJson records which flags it has read in an int bit mask. When all three flags are present,
 * fromJson calls the normal constructor directly. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, passing the mask, and it caches that constructor in
 * constructorRef across calls. toJson writes all nine members every time.
 */
package sk.o2.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Only key and value are required. type, displayName, validationType and adjustmentProperties may
 * be absent or null, and the three flags fall back to the constructor's defaults when absent.
 */
class ServiceParameterJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceParameter>() {

    /**
     * selectName returns the position in this list, so 5, 6 and 7 are the three flags whose read
     * status is tracked in mask0.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "value",
        "type",
        "displayName",
        "validationType",
        "isMandatory",
        "isChangeable",
        "isVisible",
        "adjustmentProperties"
    )

    /**
     * One String adapter serves both key and value; displayName gets its own adapter because it
     * may hold null.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")
    val typeAdapter: JsonAdapter<ServiceParameter.Type?> =
        moshi.adapter(ServiceParameter.Type::class.java, emptySet(), "type")
    val displayNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayName")
    val validationTypeAdapter: JsonAdapter<ServiceParameter.ValidationType?> =
        moshi.adapter(ServiceParameter.ValidationType::class.java, emptySet(), "validationType")
    val adjustmentPropertiesAdapter: JsonAdapter<ServiceParameter.AdjustmentProperties?> =
        moshi.adapter(ServiceParameter.AdjustmentProperties::class.java, emptySet(), "adjustmentProperties")
    /**
     * This single Boolean adapter reads and writes all three flags.
     */
    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isMandatory")

    @Volatile
    var constructorRef: Constructor<ServiceParameter>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ServiceParameter)"

    override fun fromJson(reader: JsonReader): ServiceParameter {
        var key: String? = null
        var value: String? = null
        var type: ServiceParameter.Type? = null
        var displayName: String? = null
        var validationType: ServiceParameter.ValidationType? = null
        var adjustmentProperties: ServiceParameter.AdjustmentProperties? = null
        // These false values are placeholders: an absent flag keeps its mask bit set, and the
        // defaults constructor then uses the declared default instead of this argument.
        var isMandatory: Boolean? = false
        var isChangeable: Boolean? = false
        var isVisible: Boolean? = false

        reader.beginObject()
        // -1 has every bit set. Each flag that is read clears its own bit: bit 6 for isMandatory,
        // 7 for isChangeable and 8 for isVisible.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) throw Util.unexpectedNull("key", "key", reader)
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) throw Util.unexpectedNull("value__", "value", reader)
                }
                // type, displayName, validationType and adjustmentProperties take whatever the
                // adapter returns, including null, without a check.
                2 -> type = typeAdapter.fromJson(reader)
                3 -> displayName = displayNameAdapter.fromJson(reader)
                4 -> validationType = validationTypeAdapter.fromJson(reader)
                5 -> {
                    isMandatory = booleanAdapter.fromJson(reader)
                    if (isMandatory == null) throw Util.unexpectedNull("isMandatory", "isMandatory", reader)
                    // Clears bit 6 (0x40), for isMandatory.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                6 -> {
                    isChangeable = booleanAdapter.fromJson(reader)
                    if (isChangeable == null) throw Util.unexpectedNull("isChangeable", "isChangeable", reader)
                    // Clears bit 7 (0x80), for isChangeable.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                7 -> {
                    isVisible = booleanAdapter.fromJson(reader)
                    if (isVisible == null) throw Util.unexpectedNull("isVisible", "isVisible", reader)
                    // Clears bit 8 (0x100).
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                // Like the other optional members, adjustmentProperties is stored without a null
                // check.
                8 -> adjustmentProperties = adjustmentPropertiesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xfffffe3f is -1 with bits 6, 7 and 8 (0x1c0) cleared, so all three flags were read. In
        // that case the plain constructor is used and no reflection happens.
        if (mask0 == 0xfffffe3f.toInt()) {
            // All parameters with defaults are set.
            return ServiceParameter(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                type = type,
                displayName = displayName,
                validationType = validationType,
                adjustmentProperties = adjustmentProperties,
                isMandatory = isMandatory!!,
                isChangeable = isChangeable!!,
                isVisible = isVisible!!
            )
        }
        // Otherwise the synthetic defaults constructor is called by reflection: the mask marks
        // which parameters were read, followed by a null `DefaultConstructorMarker` argument.
        val constructor = this.constructorRef
            ?: ServiceParameter::class.java.getDeclaredConstructor(String::class.java, String::class.java, ServiceParameter.Type::class.java, String::class.java, ServiceParameter.ValidationType::class.java, ServiceParameter.AdjustmentProperties::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // If two threads make their first calls at the same time, each may look up the
                // constructor; the value stored last is the one kept.
                this.constructorRef = it
            }
        // Example: the JSON sets key, value and only "isMandatory":true. mask0 becomes 0xffffffbf,
        // which differs from 0xfffffe3f, so this path runs. Bits 7 and 8 are still set, so
        // isChangeable and isVisible receive the class defaults instead of the false placeholders.
        val result = constructor.newInstance(
            key ?: throw Util.missingProperty("key", "key", reader),   // param 0
            value ?: throw Util.missingProperty("value__", "value", reader),   // param 1
            type,   // param 2
            displayName,   // param 3
            validationType,   // param 4
            adjustmentProperties,   // param 5
            isMandatory,   // param 6
            isChangeable,   // param 7
            isVisible,   // param 8
            mask0,   // mask
            null   // marker
        )
        return result as ServiceParameter
    }

    /**
     * A null ServiceParameter throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ServiceParameter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.name("validationType")
        validationTypeAdapter.toJson(writer, value.validationType)
        // adjustmentProperties is written before the flags, out of options order. fromJson matches
        // members by name, so this order has no effect on reading the JSON back.
        writer.name("adjustmentProperties")
        adjustmentPropertiesAdapter.toJson(writer, value.adjustmentProperties)
        writer.name("isMandatory")
        booleanAdapter.toJson(writer, value.isMandatory)
        writer.name("isChangeable")
        booleanAdapter.toJson(writer, value.isChangeable)
        writer.name("isVisible")
        booleanAdapter.toJson(writer, value.isVisible)
        writer.endObject()
    }
}
