package sk.o2.base.viewmodel

/**
 * Turns a failure into the title and message that an error dialog shows.
 */
interface DefaultErrorDetailsMapper {
    fun toErrorDetails(throwable: Throwable): ErrorDetails
}
