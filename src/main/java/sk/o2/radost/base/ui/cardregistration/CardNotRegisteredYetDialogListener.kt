package sk.o2.radost.base.ui.cardregistration

/**
 * The target controller implements this to react to CardNotRegisteredYetDialogController's retry
 * button.
 */
interface CardNotRegisteredYetDialogListener {
    fun onRetry()
}
