/*
 * Turns a log entry into one audit call: it generates an id, flattens the parameters into a text
 * payload, adds the session token, user agent and IP address, and returns the id.
 */
package sk.o2.gdpr

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import sk.o2.device.DeviceMetadataProvider
import sk.o2.global.GlobalTokenHelper
import sk.o2.net.IpAddressProvider
import sk.o2.uuid.UuidGenerator

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
internal class GdprLoggerImpl(
  private val apiClient: GdprApiClient,
  private val ipAddressProvider: IpAddressProvider,
  private val globalTokenHelper: GlobalTokenHelper,
  private val deviceMetadataProvider: DeviceMetadataProvider,
  private val uuidGenerator: UuidGenerator,
) : GdprLogger {
  override suspend fun log(entry: GdprLogEntry): String {
    // The id is created before the call and is returned only if the call completes without
    // throwing.
    val uniqueId = uuidGenerator.generate()
    // Parameters are sorted by key and joined, so {b=2, a=null} becomes "a: null | b: 2". A
    // missing token or IP address is sent as an empty string.
    apiClient.gdprAuditLog(uniqueId = uniqueId,
                 payload = entry.params.entries.sortedBy { it.key }.joinToString(separator = " | ",
                                                           transform = { (key, value) -> "$key: $value" }),
                 timestamp = entry.timestamp.toString(),
                 pay = entry.extraParams,
                 sessionId = globalTokenHelper.accessToken()?.value.orEmpty(),
                 platform = "android",
                 url = deviceMetadataProvider.userAgent(),
                 ipAddress = ipAddressProvider.ipAddress().orEmpty())
    return uniqueId
  }
}
