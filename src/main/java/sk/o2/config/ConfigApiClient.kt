/*
 * Fetches the configuration endpoint and flattens its name and value pairs into a map, turning
 * each JSON primitive into a Boolean, Long, Double or else its raw string.
 */
package sk.o2.config

import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.long
import sk.o2.net.validatedBody

@Inject
public class ConfigApiClient(private val ktorClient: HttpClient) {
    public suspend fun config(): Map<String, Any> {
        val response: HttpResponse = ktorClient.get("api/configuration/1.0.0")
        val responseBody = response.validatedBody<ConfigurationResponse>(typeInfo<ConfigurationResponse>())
        // Missing configurations or nameValues give an empty map; a repeated name keeps its last
        // value.
        return responseBody.configurations?.nameValues?.associate { it.name to it.value.parse() } ?: emptyMap()
    }

    // Tries the parsers in turn and falls back to the original content
    private fun JsonPrimitive.parse(): Any =
        booleanOrNull
            ?: try {
                // Content like 1.5 throws here and reaches the Double parse.
                long
            } catch (e: NumberFormatException) {
                null
            }
            ?: content.toDoubleOrNull()
            ?: content
}
