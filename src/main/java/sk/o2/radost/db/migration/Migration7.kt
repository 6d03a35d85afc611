/*
 * After schema version 7, works out a tariff id for each service and account number from the JSON
 * lists in service_list. It writes that id into subscriber.tariff_id and
 * preferred_tariff.tariff_id. Each stored list is decoded into ServiceType entries, and entries
 * that have a tariff, a tariff id other than invalid, and an account number fill a map keyed by
 * ServiceAndSubscriber. The map is then applied with two UPDATEs per key, matching the account
 * number against account_number in subscriber and against subscriber_id in preferred_tariff.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import sk.o2.sqldelight.SqlDriverMigration
import sk.o2.tariff.TariffId

/**
 * When migrating to version 7, takes tariff ids from the serialized service lists and writes them
 * to the subscriber and preferred_tariff tables.
 */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration7(private val json: Json) : SqlDriverMigration {
    override fun run(): AfterVersion {
        return AfterVersion(7) { driver ->
            // GOAL: Fill COLUMN subscriber#tariff_id

            // Map from ServiceAndSubscriber to a tariff id.
            val tariffIdBySubscriberId = mutableMapOf<ServiceAndSubscriber, TariffId?>()

            val serviceListSerialized =
                driver.executeQuery(
                    identifier = null,
                    sql = "SELECT list FROM service_list",
                    mapper = { cursor ->
                        QueryResult.Value(
                            buildList {
                                while (cursor.next().value) {
                                    val listSerialized = cursor.getString(0)!!
                                    add(listSerialized)
                                }
                            },
                        )
                    },
                    parameters = 0,
                ).value
            for (listSerialized in serviceListSerialized) {
                // A list that fails to decode throws and stops the migration.
                val serviceList: List<ServiceType> = json.decodeFromString(listSerialized)

                // Group the decoded entries by service id.
                val tariffListByServiceId = serviceList.groupBy { it.service.id }
                // Within one service, entries keep their list order. If several valid tariffs
                // share an account number, the last one wins in the map, and a list read later
                // from service_list overwrites earlier ones.
                for ((serviceId, tariffs) in tariffListByServiceId) {
                    // Skip entries without a tariff, with an invalid tariff or without an account number
                    for (serviceType in tariffs) {
                        val tariff = serviceType.tariff ?: continue
                        if (tariff.id != TariffId("invalid")) {
                            val accountNumber = tariff.subscriberInfo?.accountNumber ?: continue
                            // The key holds the raw string from serviceId.value, and the account
                            // number stands in the subscriber position.
                            val serviceAndSubscriber = ServiceAndSubscriber(serviceId.value, accountNumber)
                            tariffIdBySubscriberId[serviceAndSubscriber] = tariff.id
                        }
                    }
                }
            }

            // Every key updates both tables. A key with no matching row in a table changes nothing
            // there.
            for ((serviceAndSubscriber, tariffId) in tariffIdBySubscriberId) {
                driver
                    .execute(
                        identifier = null,
                        sql = "UPDATE subscriber SET tariff_id = ? WHERE service_id = ? AND account_number = ?",
                        parameters = 3,
                    ) {
                        // Binding order follows the placeholders: tariff id, then service id, then
                        // the account number.
                        bindString(0, tariffId?.value)
                        bindString(1, serviceAndSubscriber.serviceId)
                        bindString(2, serviceAndSubscriber.subscriberId)
                    }.value
                driver
                    .execute(
                        identifier = null,
                        sql = "UPDATE preferred_tariff SET tariff_id = ? WHERE service_id = ? AND subscriber_id = ?",
                        parameters = 3,
                    ) {
                        // In preferred_tariff the same account number is matched against
                        // subscriber_id.
                        bindString(0, tariffId?.value)
                        bindString(1, serviceAndSubscriber.serviceId)
                        bindString(2, serviceAndSubscriber.subscriberId)
                    }.value
            }
        }
    }
}

/**
 * One entry of a serialized service list: a service and its optional tariff.
 */
@Serializable
private class ServiceType(
    val service: Service,
    val tariff: Tariff?,
)
