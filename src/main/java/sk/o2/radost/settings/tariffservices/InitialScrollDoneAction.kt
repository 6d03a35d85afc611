package sk.o2.radost.settings.tariffservices

/**
 * Clears initialExpandServiceId; the screen passes this as onInitialScrollDone.
 */
internal class InitialScrollDoneAction(
    private val receiver: TariffServicesViewModel,
) : () -> Unit {
  override fun invoke() {
    receiver.reduce { it.copy(initialExpandServiceId = null) }
  }

}
