package sk.o2.radost.settings.tariffservices

/**
 * Reduces the purchase start with no item; the screen passes this as onInitialScrollDone.
 */
internal class PurchaseStartAction(
    private val receiver: TariffServicesViewModel,
) : () -> Unit {
  override fun invoke() {
    receiver.reduce { it.copy(initialExpandServiceId = null) }
  }

}
