/*
 * Deserializes the configuration call's body. The outer and record fields default to null when
 * absent, while each record requires a name and a primitive value.
 */
package sk.o2.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/** The configuration call's body: {"configuration": {"record": [{"name": …, "value": …}]}}. */
@Serializable
data class ConfigurationResponse(
    @SerialName("configuration") val configurations: ApiConfig? = null,
) {
    @Serializable
    data class ApiConfig(
        @SerialName("record") val nameValues: List<NameValue>? = null,
    ) {
        @Serializable
        data class NameValue(
            val name: String,
            val value: JsonPrimitive,
        )
    }
}
