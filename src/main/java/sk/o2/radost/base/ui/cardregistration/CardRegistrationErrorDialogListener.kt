/*
 * Single-method callback, onErrorDismissed, for a controller to implement.
 */
package sk.o2.radost.base.ui.cardregistration

interface CardRegistrationErrorDialogListener {
    fun onErrorDismissed()
}
