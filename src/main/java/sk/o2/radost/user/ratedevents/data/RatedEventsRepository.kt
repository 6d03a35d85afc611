package sk.o2.radost.user.ratedevents.data

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.parse
import sk.o2.net.ApiException
import sk.o2.radost.user.ratedevents.data.remote.RatedEventsApiClient
import sk.o2.timestamp.parseTimestamp

@Inject
class RatedEventsRepository(
    private val apiClient: RatedEventsApiClient,
    dispatcherProvider: DispatcherProviderImpl
) {

    /**
     * Returns the events newest first; any missing field or unknown type throws
     * IllegalStateException and fails the whole call instead of skipping that event.
     */
    suspend fun ratedEvents(fromDate: Long, toDate: Long): List<RatedEvent> {
        val apiEvents = try {
            apiClient.fetchRatedEvents(from = fromDate, to = toDate)
        } catch (e: ApiException) {
            // A 404 is treated as "no events in this range" and gives an empty list, while every
            // other API error reaches the caller.
            if (e.statusCode == 404) {
                emptyList()
            } else {
                throw e
            }
        }

        // Mapping and sorting run on Dispatchers.Default, so the CPU work stays off the caller's
        // dispatcher.
        val events = withContext(Dispatchers.Default) {
            // Sized to the API list because each API event maps to exactly one RatedEvent, or the
            // call throws.
            apiEvents.mapTo(ArrayList(apiEvents.size)) { apiEvent ->
                when (apiEvent.type) {
                    "ET_OCS_MOC", "ET_OCS_MCFW", "ET_OCS_ROAM_MTC" -> CallEvent(
                        eventId = apiEvent.id.toString(),
                        price = apiEvent.price,
                        timestamp = parseTimestamp(apiEvent.timestamp),
                        direction = apiEvent.direction
                            ?: error("No direction"),
                        number = (apiEvent.msisdn ?: error("No msisdn")).let { msisdn ->
                            msisdn.parse()?.let(::MsisdnPhoneNumber) ?: OtherPhoneNumber(msisdn)
                        },
                        // seconds to milliseconds
                        duration = (apiEvent.duration ?: error("No duration")) * 1000
                    )
                    "ET_OCS_MOBILE_VAS2", "ET_OCS_MOBILE_VAS2_RFD" -> {
                        // For DG_MPAY and DG_APAY, direction holds the provider id and appId stays
                        // null. For other codes, msisdn becomes the name and direction the appId.
                        val serviceIdentification = if (apiEvent.code == "DG_MPAY" || apiEvent.code == "DG_APAY") {
                            val providerId = apiEvent.direction
                                ?: error("No direction")
                            providerId to null
                        } else {
                            (apiEvent.msisdn ?: error("No msisdn")) to
                                    (apiEvent.direction ?: error("No direction"))
                        }

                        PremiumServiceEvent(
                            eventId = apiEvent.id.toString(),
                            price = apiEvent.price,
                            timestamp = parseTimestamp(apiEvent.timestamp),
                            name = serviceIdentification.first,
                            appId = serviceIdentification.second
                        )
                    }
                    "ET_OCS_MOBILE_SMS", "ET_OCS_MOBILE_MMS" -> MessageEvent(
                        eventId = apiEvent.id.toString(),
                        price = apiEvent.price,
                        timestamp = parseTimestamp(apiEvent.timestamp),
                        direction = apiEvent.direction ?: error("No direction"),
                        number = (apiEvent.msisdn ?: error("No msisdn")).let { msisdn ->
                            msisdn.parse()?.let(::MsisdnPhoneNumber) ?: OtherPhoneNumber(msisdn)
                        },
                        type = when (apiEvent.type) {
                            "ET_OCS_MOBILE_SMS" -> MessageEvent.Type.SMS
                            else -> MessageEvent.Type.MMS
                        }
                    )
                    "ET_OCS_MOBILE_DATA_PCRF_USAGE" -> DataEvent(
                        eventId = apiEvent.id.toString(),
                        price = apiEvent.price,
                        timestamp = parseTimestamp(apiEvent.timestamp),
                        operation = apiEvent.direction ?: error("No direction"),
                        units = apiEvent.description ?: error("No description"),
                        amount = apiEvent.bytes ?: error("No bytes")
                    )
                    "ET_OCS_OCC" -> if (apiEvent.code == "DG_91") {
                        // Among ET_OCS_OCC events only code DG_91 is a tariff payment, and every
                        // other code becomes DataPaymentEvent. In both cases the title is taken
                        // from direction.
                        TariffPaymentEvent(
                            id = apiEvent.id.toString(),
                            price = apiEvent.price,
                            timestamp = parseTimestamp(apiEvent.timestamp),
                            title = apiEvent.direction ?: error("No direction")
                        )
                    } else {
                        DataPaymentEvent(
                            eventId = apiEvent.id.toString(),
                            price = apiEvent.price,
                            timestamp = parseTimestamp(apiEvent.timestamp),
                            title = apiEvent.direction ?: error("No direction")
                        )
                    }
                    else -> error("Unknown type '${apiEvent.type}")
                }
            }.sortedByDescending(RatedEvent::timestamp)
        }
        return events
    }

}
