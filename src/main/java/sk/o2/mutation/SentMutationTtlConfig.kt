package sk.o2.mutation

import sk.o2.config.ConfigKey
import sk.o2.config.TtlConfigKey
import sk.o2.config.TtlConfigParseEntry

/** How long a sent change stays pending, in milliseconds. */
object SentMutationTtlConfigKey : TtlConfigKey() {
    override val key: String = "sent_mutation_ttl"
}

class SentMutationTtlConfigEntry : TtlConfigParseEntry() {
    override val configKey: ConfigKey<*> = SentMutationTtlConfigKey

    override val configName: String = "API.mutation.TTL.sec"
}
