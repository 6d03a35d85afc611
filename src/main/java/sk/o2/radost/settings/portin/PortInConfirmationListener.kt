/*
 * Implemented by the dialog's target controller to learn that the user accepted the port-in.
 */
package sk.o2.radost.settings.portin

interface PortInConfirmationListener {
    fun onConfirmed()
}
