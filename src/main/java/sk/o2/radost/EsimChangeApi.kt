/*
 * Turns a failed eSIM change API call into a typed exception that callers can branch on. The
 * choice is keyed by the response's error code string.
 */
package sk.o2.radost

import sk.o2.net.ApiException
import sk.o2.radost.esim.EsimChangeException

/** Maps known HTTP 400 error codes of the eSIM change API to [EsimChangeException]s. */
fun ApiException.toEsimChangeException(): RuntimeException {
  // Only 400 responses are mapped; any other status, such as 500, returns the original
  // ApiException.
  if (code != 400) return this
  // Any error code not listed here also falls to else and returns the receiver unchanged.
  return when (errorCode) {
    "INCORRECT_PROCESS_STATE" -> EsimChangeException.IncorrectProcessState()
    "NO_EMAIL" -> EsimChangeException.NoEmailAvailable()
    "TOO_MANY_RETRIES" -> EsimChangeException.TooManyRetries()
    "TOO_MANY_PIN_RESEND" -> EsimChangeException.TooManyPinResend()
    "ESIM_NOT_FOUND" -> EsimChangeException.EsimNotFound()
    "DATE_LIMIT_REACHED" -> EsimChangeException.DayLimitReached()
    "PUK_MISMATCH" -> EsimChangeException.PukMismatch()
    "PIN_INVALID" -> EsimChangeException.PinInvalid()
    else -> this
  }
}
