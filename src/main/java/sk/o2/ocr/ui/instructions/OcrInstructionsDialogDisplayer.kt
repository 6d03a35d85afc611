/*
 * Lets a holder of this interface ask the screen to present an error dialog for a throwable.
 */
package sk.o2.ocr.ui.instructions

interface OcrInstructionsDialogDisplayer {
    fun showErrorDialog(throwable: Throwable)
}
