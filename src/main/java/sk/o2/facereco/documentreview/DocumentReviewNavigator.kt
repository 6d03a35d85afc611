package sk.o2.facereco.documentreview

/**
 * What the document review screen asks of the screen that hosts it.
 */
interface DocumentReviewNavigator {
    fun exitScreen()

    fun openCitizenshipSelection(citizenshipCode: String?)

    fun openCountrySelection(countryCode: String?)

    fun openDocumentCapture()

    fun openFaceCaptureInstructions()

    fun showError(throwable: Throwable)
}
