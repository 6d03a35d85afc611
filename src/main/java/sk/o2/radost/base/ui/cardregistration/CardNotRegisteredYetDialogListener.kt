package sk.o2.radost.base.ui.cardregistration

/**
 * A parent controller implements this to react to CardNotRegisteredYetDialogController's retry
 * button.
 */
interface CardNotRegisteredYetDialogListener {
    fun onRetry()
}
