/*
 * Sends an audit record to a fixed relative API path as a form-encoded POST through the injected
 * Ktor client, then checks the response with validateBody.
 */
package sk.o2.gdpr

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import sk.o2.net.validateBody

@ContributesBinding(AppScope::class)
@Inject
internal class GdprApiClientImpl(
  private val ktorClient: HttpClient,
) : GdprApiClient {
  override suspend fun gdprAuditLog(
    uniqueId: String,
    sessionId: String,
    platform: String,
    url: String,
    timestamp: String,
    ipAddress: String,
    payload: String,
    pay: Map<String, String>,
  ): Unit {
    ktorClient.post {
      method = HttpMethod.Post
      this.url("api/gdprAuditLog/1.0.0")
      // Every value is sent as a URL-encoded form field, including the fixed fields and the extra
      // map.
      setBody(FormDataContent(Parameters.build {
        append("uniqueId", uniqueId)
        append("sessionId", sessionId)
        append("platform", platform)
        append("url", url)
        append("timestamp", timestamp)
        append("ipAddress", ipAddress)
        append("payload", payload)
        // Extra entries are appended after the fixed fields, and a key equal to a fixed field name
        // adds a second value rather than replacing it.
        for ((key, value) in pay) {
          append(key, value)
        }
      }))
    }.validateBody<Unit>()
  }
}
