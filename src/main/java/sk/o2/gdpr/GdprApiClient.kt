/*
 * Declares the suspending call that submits one GDPR audit record with free-form extra fields.
 */
package sk.o2.gdpr

public interface GdprApiClient {
  public suspend fun gdprAuditLog(
    uniqueId: String,
    sessionId: String,
    platform: String,
    url: String,
    timestamp: String,
    ipAddress: String,
    payload: String,
    pay: Map<String, String>,
  )
}
