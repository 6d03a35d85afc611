/*
 * Fans each logging call out to every logger passed to the constructor, in the order given, with
 * message, tag and metadata unchanged; with no loggers, calls do nothing.
 */
package sk.o2.logger

class CompositeLogger(vararg val loggers: LOG.Logger) : LOG.Logger {

    override fun warning(message: String, tag: String?) {
        for (logger in loggers) {
            logger.warning(message, tag)
        }
    }

    override fun recordThrowable(
        throwable: Throwable,
        tag: String?,
        metadata: LOG.WarningMetadata?,
    ) {
        for (logger in loggers) {
            logger.recordThrowable(throwable, tag, metadata)
        }
    }

    override fun info(message: String, tag: String?) {
        for (logger in loggers) {
            logger.info(message, tag)
        }
    }
}
