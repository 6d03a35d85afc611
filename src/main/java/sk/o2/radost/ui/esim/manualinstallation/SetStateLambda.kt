package sk.o2.radost.ui.esim.manualinstallation

/**
 * State reducer: [kind] 0 replaces the current step, any other kind replaces the activation code.
 */
class SetStateLambda(
    val kind: Int,
    val value: Any?,
) : Function1<Any?, Any?> {

    /**
     * Returns a copy of the given State with one field replaced. A non-State argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val step = value as EsimManualStep
                val state = p1 as EsimManualInstallationViewModel.State
                state.copy(currentPage = step)
            }
            else -> {
                // Any kind other than 0 lands here, so [value] must be a non-null String or the
                // cast throws.
                val activationCode = value as String
                val state = p1 as EsimManualInstallationViewModel.State
                state.copy(activationCode = activationCode)
            }
        }
}
