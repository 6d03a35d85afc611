package sk.o2.radost.portin

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn


import sk.o2.msisdn.Msisdn
import sk.o2.timestamp.TimestampParser

@SingleIn(SubscriberScope::class)
@ContributesBinding(SubscriberScope::class)
@Inject
class PortInDateRepositoryImpl(
  private val apiClient: PortInDateApiClient,
) : PortInDateRepository
{
  override suspend fun fetchPortInDate(msisdn: Msisdn): PortInDate
  {
    val apiPortInDate = apiClient.fetchPortInDate(msisdn)
    return PortInDate(
      timestamp = apiPortInDate.date?.let {
        // The text is parsed with the shared TimestampParser into epoch milliseconds.
        // Unparseable text throws instead of giving null; only a null date yields null.
        TimestampParser.parse(it).toInstant().toEpochMilli()
      },
      virtual = apiPortInDate.virtual,
    )
  }
}
