/*
 * Toggles a service card between expanded and collapsed by reducing the state with
 * toggleServiceExpansion.
 */
package sk.o2.radost.settings.tariffservices

internal class ServiceClickHandler(
        private val receiver: TariffServicesViewModel,
) : ((ServiceItem) -> Unit) {
    override fun invoke(item: ServiceItem) {
        receiver.reduce(toggleServiceExpansion(item))
    }
}
