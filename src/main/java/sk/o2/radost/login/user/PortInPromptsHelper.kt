/*
 * Tracks per subscriber whether the port-in prompt was marked as shown, keeping a
 * subscriber-to-flag map serialized under one key in the KeyValueStore. goToMainOrPrompt reads
 * that map on the IO dispatcher, combines the stored flag with a 30-day window after
 * lastShownMillis, and writes the whole map back only when it returns false.
 */
package sk.o2.radost.login.user

import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.keyvaluestore.KeyValueStore
import sk.o2.subscriber.SubscriberId

private const val SUBSCRIBER_PORT_IN_PROMPTS_SHOWN_KEY = "subscriber_port_in_prompt_shown"
private const val PORT_IN_PROMPT_INTERVAL_DAYS = 30L

class PortInPromptsHelper(
    val keyValueStore: KeyValueStore,
    val dispatcherProvider: DispatcherProviderImpl
) {
    /**
     * Returns true when the prompt was already shown for [subscriberId] or the interval has passed;
     * otherwise marks the prompt as shown and returns false.
     */
    suspend fun goToMainOrPrompt(
        subscriberId: SubscriberId,
        lastShownMillis: Long
    ): Boolean = withContext(dispatcherProvider.io) {
        val map = getPortInPromptsShownMap()

        val hasBeenShown = map[subscriberId] ?: false

        // Example: with lastShownMillis 10 days ago and no entry, the result is false and true is
        // stored, so the next call returns true; with 31 days ago, it returns true and writes
        // nothing.
        val promptShown = hasBeenShown || Instant.now().isAfter(
            Instant.ofEpochMilli(lastShownMillis).plus(PORT_IN_PROMPT_INTERVAL_DAYS, ChronoUnit.DAYS)
        )

        if (!promptShown) {
            val newMap = map.toMutableMap()
            newMap[subscriberId] = true

            putPortInPromptsShownMap(newMap)
        }

        promptShown
    }

    /**
     * A missing or null stored value yields an empty map, so unknown subscribers read as not
     * shown.
     */
    private fun getPortInPromptsShownMap(): Map<SubscriberId, Boolean> {
        return keyValueStore.getObject(
            SUBSCRIBER_PORT_IN_PROMPTS_SHOWN_KEY,
            serializer<Map<SubscriberId, Boolean>?>()
        ) ?: emptyMap()
    }

    private fun putPortInPromptsShownMap(map: Map<SubscriberId, Boolean>) {
        keyValueStore.putObject(SUBSCRIBER_PORT_IN_PROMPTS_SHOWN_KEY, map, serializer<Map<SubscriberId, Boolean>>())
    }
}
