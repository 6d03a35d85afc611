package sk.o2.consent.ui

/**
 * Where the consent sheet reports to: the sheet itself, and through it the screen that opened it.
 */
interface ConsentNavigator {
    /** The consents were saved; the screen may go on with what it postponed. */
    fun onConsentsConfirmed() {}

    /** The sheet was closed without confirming. */
    fun onDismiss() {}
}
