package sk.o2.businessmessages

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.config.ConfigParseEntry
import sk.o2.config.ConfigValue
import sk.o2.config.numberOf

@Inject
@ContributesIntoSet(AppScope::class)
class BusinessMessageTtlConfigParseEntry : ConfigParseEntry {

    override fun parse(config: Map<String, Any>): ConfigValue? {
        // The months value is stored as a millisecond string that
        // BusinessMessageTtlConfigKey.parse reads back. For example, 6 months gives
        // 15_552_000_000, the key's default.
        return numberOf("API.businessMessage.delete.news.months", config)?.let {
            ConfigValue(
                key = BusinessMessageTtlConfigKey,
                // Months of 30 days, converted to milliseconds
                value = ((it.toLong() * 2_592_000_000L).toString())
            )
        }
    }
}
