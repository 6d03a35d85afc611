/*
 * Loads rated usage events for a time range from the remote API and turns each raw record into a
 * typed RatedEvent subclass. The API call runs on the caller's context, then the per-record
 * mapping and the final sort run on the Default dispatcher. Each record's eventType, and for some
 * types its source, picks the subclass. A required field that comes back null aborts the whole
 * load with an IllegalStateException. The result is ordered newest first by timestamp.
 */
package sk.o2.radost.user.ratedevents.data

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.parseMsisdn
import sk.o2.net.ApiException
import sk.o2.radost.user.ratedevents.data.remote.RatedEventsApiClient
import sk.o2.timestamp.parseTimestamp

@Inject
class RatedEventsRepository(
    private val apiClient: RatedEventsApiClient,
    dispatcherProvider: DispatcherProviderImpl
) {

    /**
     * fromDate and toDate are passed unchanged to the API client as dateFrom and dateTo.
     */
    suspend fun ratedEvents(fromDate: Long, toDate: Long): List<RatedEvent> {
        val apiEvents = try {
            apiClient.ratedEvents(dateFrom = fromDate, dateTo = toDate)
        } catch (e: ApiException) {
            // A 404 is read as no events in the range and yields an empty result; an ApiException
            // with any other status is rethrown to the caller.
            if (e.status == 404) {
                emptyList()
            } else {
                throw e
            }
        }

        // Mapping and sorting run on Dispatchers.Default, which moves this CPU work off the
        // calling dispatcher.
        val events = withContext(Dispatchers.Default) {
            // The list is presized to the record count. An eventType outside the handled set
            // throws, so one unexpected record fails the whole call. Call durations arrive in
            // seconds, so 90 becomes 90000 ms.
            apiEvents.mapTo(ArrayList(apiEvents.size)) { apiEvent ->
                when (apiEvent.eventType) {
                    "ET_OCS_MOC", "ET_OCS_MCFW", "ET_OCS_ROAM_MTC" -> CallEvent(
                        id = apiEvent.eventId.toString(),
                        price = apiEvent.priceAfterWithVAT,
                        timestamp = parseTimestamp(apiEvent.eventTime) ?: error("No timestamp"),
                        direction = apiEvent.directionDescription
                            ?: error("No direction"),
                        phoneNumber = (apiEvent.bNumber ?: error("No msisdn")).let { msisdn ->
                            parseMsisdn(msisdn)?.let(::MsisdnPhoneNumber) ?: OtherPhoneNumber(msisdn)
                        },
                        // seconds to milliseconds
                        durationMillis = (apiEvent.duration ?: error("No duration")) * 1000
                    )
                    "ET_OCS_MOBILE_VAS2", "ET_OCS_MOBILE_VAS2_RFD" -> {
                        // For DG_MPAY and DG_APAY sources, the provider id in directionDescription
                        // becomes the title and there is no description. Other sources use bNumber
                        // as the title and directionDescription as the description.
                        val serviceIdentification = if (apiEvent.source == "DG_MPAY" || apiEvent.source == "DG_APAY") {
                            val providerId = apiEvent.directionDescription
                                ?: error("No direction")
                            providerId to null
                        } else {
                            (apiEvent.bNumber ?: error("No msisdn")) to
                                    (apiEvent.directionDescription ?: error("No direction"))
                        }

                        PremiumServiceEvent(
                            id = apiEvent.eventId.toString(),
                            price = apiEvent.priceAfterWithVAT,
                            timestamp = parseTimestamp(apiEvent.eventTime) ?: error("No timestamp"),
                            title = serviceIdentification.first,
                            description = serviceIdentification.second
                        )
                    }
                    "ET_OCS_MOBILE_SMS", "ET_OCS_MOBILE_MMS" -> MessageEvent(
                        id = apiEvent.eventId.toString(),
                        price = apiEvent.priceAfterWithVAT,
                        timestamp = parseTimestamp(apiEvent.eventTime) ?: error("No timestamp"),
                        direction = apiEvent.directionDescription ?: error("No direction"),
                        phoneNumber = (apiEvent.bNumber ?: error("No msisdn")).let { msisdn ->
                            parseMsisdn(msisdn)?.let(::MsisdnPhoneNumber) ?: OtherPhoneNumber(msisdn)
                        },
                        type = when (apiEvent.eventType) {
                            "ET_OCS_MOBILE_SMS" -> MessageEvent.Type.SMS
                            else -> MessageEvent.Type.MMS
                        }
                    )
                    "ET_OCS_MOBILE_DATA_PCRF_USAGE" -> DataEvent(
                        id = apiEvent.eventId.toString(),
                        price = apiEvent.priceAfterWithVAT,
                        timestamp = parseTimestamp(apiEvent.eventTime) ?: error("No timestamp"),
                        direction = apiEvent.directionDescription ?: error("No direction"),
                        title = apiEvent.eventTypeDescription ?: error("No description"),
                        bytes = apiEvent.volume ?: error("No bytes")
                    )
                    "ET_OCS_OCC" -> if (apiEvent.source == "DG_91") {
                        // ET_OCS_OCC charges from source DG_91 are tariff payments; any other
                        // source is treated as a data payment with the same fields.
                        TariffPaymentEvent(
                            id = apiEvent.eventId.toString(),
                            price = apiEvent.priceAfterWithVAT,
                            timestamp = parseTimestamp(apiEvent.eventTime) ?: error("No timestamp"),
                            title = apiEvent.directionDescription ?: error("No direction")
                        )
                    } else {
                        DataPaymentEvent(
                            id = apiEvent.eventId.toString(),
                            price = apiEvent.priceAfterWithVAT,
                            timestamp = parseTimestamp(apiEvent.eventTime) ?: error("No timestamp"),
                            title = apiEvent.directionDescription ?: error("No direction")
                        )
                    }
                    else -> error("Unknown type '${apiEvent.eventType}")
                }
            }.sortedByDescending(RatedEvent::timestamp)
        }
        // The sort is stable, so events with equal timestamps keep the order the API returned them
        // in.
        return events
    }

}
