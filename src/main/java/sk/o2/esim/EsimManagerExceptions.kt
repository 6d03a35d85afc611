package sk.o2.esim

/** A failed eSIM SDK request: the SDK's answer and error. */
open class EsimManagerException(val response: Any?, val error: String?) : RuntimeException(error)

class EsimAuthenticationException(response: Any?, error: String?) : EsimManagerException(response, error)

class EsimActivationCodeException(response: Any?, error: String?) : EsimManagerException(response, error)

class EsimDownloadProfileException(response: Any?, error: String?) : EsimManagerException(response, error)

class EsimGetProfileStatusException(response: Any?, error: String?) : EsimManagerException(response, error)

/** The profile is in a state from which no progress can be read yet. */
class EsimGetProfileNotReadyYetException(message: String) : RuntimeException(message)

/** The profile did not become installed while its state was polled. */
class EsimGetProfileStatusTooLongException : RuntimeException("eSIM profile status polling took too long")
