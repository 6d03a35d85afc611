package sk.o2.facereco.documentcapture

/**
 * What the document capture screen asks of the screen that hosts it.
 */
interface DocumentCaptureNavigator {
    fun navigateToDocumentReview()

    fun registerExitListener()
}
