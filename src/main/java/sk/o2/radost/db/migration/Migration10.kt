/*
 * Upgrades past schema version 10 by taking each id from SimCard.all(), reading that sim card's
 * legacy JSON from a shared-preferences store keyed by the id's string form, and decoding it. Each
 * decoded card is rebuilt as a SimCard and written through SimCard.create. All decoding happens
 * first, then all writes, and the preferences store is wiped last.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.AfterVersion
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlinx.serialization.json.Json
import sk.o2.sharedpreferences.SharedPreferencesFactory
import sk.o2.sqldelight.SqlDriverMigration

@ContributesIntoSet
@Inject
class Migration10(
    val sharedPreferencesFactory: SharedPreferencesFactory,
    val json: Json,
) : SqlDriverMigration {
    override fun run() = AfterVersion(
        afterVersion = 10,
        statement {
            // Migrate sim cards from shared preferences to :db
            val legacySharedPrefs =
                sharedPreferencesFactory.create("legacy_sim_cards_shared_prefs")

            // Ids with no stored string are skipped, and their existing entries are left
            // untouched.
            val simCards = SimCard.all().mapNotNull { simCardId ->
                val simCardSharedPrefs = legacySharedPrefs.getString(simCardId.toString())
                    ?: return@mapNotNull null
                val converted = simCardSharedPrefs
                    .runCatching {
                        json.decodeFromString<LegacySimCard>(string = simCardSharedPrefs)
                    }
                    .onFailure { SimCard.delete(simCardId) }
                    .getOrNull() ?: return@mapNotNull null


                SimCard(
                    simId = simCardId,
                    iccid = converted.iccid,
                    backendMsisdn = converted.backendMsisdn,
                    backendServiceId = converted.backendServiceId,
                    userAlias = converted.userAlias,
                    isArchived = converted.isArchived,
                    seenAt = converted.lastSeenTimestamp,
                    legacyHomeId = converted.legacyHomeId,
                    authMethod = converted.authProfile.authAlgorithm.toSimSetupData(),
                ) to converted
            }

            simCards.forEach { (simCard, _) ->
                SimCard.create(simCard)
            }

            // This runs only if every create above returned normally, so an exception leaves the
            // legacy preferences in place.
            legacySharedPrefs.deleteAll()
        },
    )
}
