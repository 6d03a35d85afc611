package sk.o2.net

import sk.o2.logger.LOG

/**
 * A backend call that answered with a status other than 2xx. [status] is the HTTP status code.
 */
class ApiException(
    val requestMethod: String,
    val requestPath: String,
    val requestQuery: String?,
    val requestDescription: String?,
    val status: Int,
    val errorMessage: String?,
    val errorCode: String? = null,
    val parameters: List<ErrorResponse.Parameter>? = null,
) : RuntimeException("$requestMethod $requestPath${requestQuery?.let { "?$it" }.orEmpty()} -> $status: $errorMessage") {
    /** The HTTP status code. */
    val code: Int get() = status
}

/** Logs a failed call; [ApiException]s from every client pass through here before they are thrown. */
fun ApiException.report() {
    LOG.recordThrowable(this)
}

/** Reports the exception; [source] tells which helper raised it. */
fun handleApiException(exception: ApiException, source: Int) {
    exception.report()
}
